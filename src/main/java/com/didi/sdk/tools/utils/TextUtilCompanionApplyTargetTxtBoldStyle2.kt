/*
 * A singleton Function3 with no fields, so the one shared instance needs no setup; invoke passes
 * the span and range to applySpanBold.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal object TextUtilCompanionApplyTargetTxtBoldStyle2 : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanBold(srcSpanNoEmpty, startIndex, endIndex)
    }
}
