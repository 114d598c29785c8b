/*
 * Wraps a font-size setting as a Function3: the constructor fixes symbolFontSize and isDp, and
 * invoke forwards both with the caller's span and range to applySpanFontSize.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal class TextUtilCompanionApplyTargetTxtFontSizeStyle1(
    private val symbolFontSize: Int,
    private val isDp: Boolean
) : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanFontSize(srcSpanNoEmpty, startIndex, endIndex, symbolFontSize, isDp)
    }
}
