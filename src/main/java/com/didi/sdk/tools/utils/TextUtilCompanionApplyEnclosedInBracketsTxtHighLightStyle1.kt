/*
 * Wraps one color value as a Function3; invoke hands the span, startIndex, endIndex and that
 * stored color to applySpanHighLight and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal class TextUtilCompanionApplyEnclosedInBracketsTxtHighLightStyle1(
    private val color: Int
) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanHighLight(srcSpanNoEmpty, startIndex, endIndex, color)
    }
}
