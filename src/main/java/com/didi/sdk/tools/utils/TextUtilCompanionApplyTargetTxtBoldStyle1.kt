/*
 * A singleton Function3 with no fields; invoke passes the span and its startIndex to endIndex
 * range to applySpanBold and returns that call's result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import kotlin.jvm.functions.Function3

internal object TextUtilCompanionApplyTargetTxtBoldStyle1 : Function3<SpannableString, Int, Int, SpannableString> {
    override fun invoke(srcSpanNoEmpty: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
        return applySpanBold(srcSpanNoEmpty, startIndex, endIndex)
    }
}
