/*
 * Stores one symbolScale and exposes it as a Function3, so each invoke calls applySpanScale with
 * the given span, its index range and that factor.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal class TextUtilCompanionApplyTargetTxtScaleStyle1(
    private val symbolScale: Float
) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
    }
}
