/*
 * Stores one color and exposes it as a Function3, so each invoke calls applySpanHighLight with the
 * given span, startIndex, endIndex and that color.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal class TextUtilCompanionApplyTargetTxtHighLightStyle1(
    private val color: Int
) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanHighLight(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}
