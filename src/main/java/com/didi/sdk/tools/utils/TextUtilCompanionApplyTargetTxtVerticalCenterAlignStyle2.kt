/*
 * Stores a float size and exposes it as a Function3, so invoke can pass the span, its index range
 * and that size to applySpanVerticalCenterAlign.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

/**
 * 处理为垂直居中对齐
 */
internal class TextUtilCompanionApplyTargetTxtVerticalCenterAlignStyle2(
    private val symbolFontSizeInPx: Float
) : Function3<SpannableString, Int, Int, SpannableString> {
    /**
     * Returns whatever that call produces for this range; nothing is kept between calls.
     */
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanVerticalCenterAlign(
                srcSpanNoEmpty, startIndex, endIndex, symbolFontSizeInPx)
    }
}
