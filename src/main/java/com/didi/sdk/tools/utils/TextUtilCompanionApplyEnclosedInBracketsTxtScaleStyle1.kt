/*
 * Wraps one scale factor as a Function3; invoke hands the span and its index range, plus the
 * symbolScale fixed at construction, to applySpanScale and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal class TextUtilCompanionApplyEnclosedInBracketsTxtScaleStyle1(
    private val symbolScale: Float
) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanScale(srcSpanNoEmpty, startIndex, endIndex, symbolScale)
    }
}
