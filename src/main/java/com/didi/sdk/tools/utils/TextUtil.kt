/*
 * Each public entry point first finds index ranges, then hands each range to a Function3 style
 * object. That object receives the SpannableString and a half-open [start, end) range, and returns
 * the SpannableString. The search helpers build a fresh SpannableString and never change the
 * caller's src object. The top-level applySpan* functions have that same Function3 shape, and each
 * sets one span type over the range.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.TextSizeSpan
import kotlin.jvm.functions.Function3

/**
 * Text helpers. The applyTargetTxt* functions style every occurrence of a target text; the
 * applyEnclosedInBracketsTxt* functions drop each "[" "]" pair and style the text it enclosed,
 * e.g. "fare [12.5] yuan" gives "fare 12.5 yuan" with "12.5" styled.
 */
class TextUtil {
    companion object {

        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean {
            // Only null or zero length counts as empty, so a string of spaces is not empty.
            return text == null || text.length == 0
        }

        @JvmStatic
        fun applyTargetTxtBoldStyle(src: String?, target: String?): SpannableString {
            // A plain String carries no spans, so the result holds only the bold spans added here.
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtBoldStyle1)
        }

        /** Keeps the spans src already has, so styles can be stacked on one text. */
        @JvmStatic
        fun applyTargetTxtBoldStyle(src: SpannableString?, target: String?): SpannableString {
            // The SpannableString constructor in applyTargetTxtStyle copies src's text and spans
            // into a new object, and the bold spans go on that copy.
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtBoldStyle2)
        }

        @JvmStatic
        fun applyTargetTxtFontSizeStyle(src: CharSequence?, target: String?, symbolFontSize: Int, isDp: Boolean): SpannableString {
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtFontSizeStyle1(symbolFontSize, isDp))
        }

        @JvmStatic
        fun applyTargetTxtHighLightStyle(src: CharSequence?, target: String?, color: Int): SpannableString {
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtHighLightStyle1(color))
        }

        @JvmStatic
        fun applyTargetTxtScaleStyle(src: CharSequence?, target: String?, symbolScale: Float): SpannableString {
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtScaleStyle1(symbolScale))
        }

        @JvmStatic
        fun applyTargetTxtVerticalCenterAlignStyle(src: String?, target: String?, symbolFontSizeInPx: Float): SpannableString {
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtVerticalCenterAlignStyle1(symbolFontSizeInPx))
        }

        /** Keeps the spans src already has, so styles can be stacked on one text. */
        @JvmStatic
        fun applyTargetTxtVerticalCenterAlignStyle(src: SpannableString?, target: String?, symbolFontSizeInPx: Float): SpannableString {
            return applyTargetTxtStyle(src, target, TextUtilCompanionApplyTargetTxtVerticalCenterAlignStyle2(symbolFontSizeInPx))
        }

        @JvmStatic
        fun applyEnclosedInBracketsTxtFontSizeStyle(src: String?, symbolFontSize: Int, isDp: Boolean): SpannableString {
            return applyEnclosedInBracketsTxtStyle(src, TextUtilCompanionApplyEnclosedInBracketsTxtFontSizeStyle1(symbolFontSize, isDp))
        }

        @JvmStatic
        fun applyEnclosedInBracketsTxtHighLightStyle(src: String?, color: Int): SpannableString {
            return applyEnclosedInBracketsTxtStyle(src, TextUtilCompanionApplyEnclosedInBracketsTxtHighLightStyle1(color))
        }

        @JvmStatic
        fun applyEnclosedInBracketsTxtScaleStyle(src: String?, symbolScale: Float): SpannableString {
            return applyEnclosedInBracketsTxtStyle(src, TextUtilCompanionApplyEnclosedInBracketsTxtScaleStyle1(symbolScale))
        }

        private fun applyTargetTxtStyle(
            src: CharSequence?, target: String?,
            style: Function3<SpannableString, Int, Int, SpannableString>
        ): SpannableString {
            // Null src becomes an empty SpannableString, so callers always get a non-null result.
            val srcSpan = SpannableString(src ?: "")
            // An empty target must stop here, because indexOf("") matches at every index: start
            // would then never advance and the loop would not end.
            if (isEmpty(srcSpan) || target == null || isEmpty(target)) {
                return srcSpan
            }
            val text = srcSpan.toString()
            // The search resumes after each match's end, so matches never overlap. For example,
            // "aaa" with target "aa" styles only range 0 to 2.
            var start = text.indexOf(target)
            while (start >= 0) {
                style.invoke(srcSpan, start, start + target.length)
                start = text.indexOf(target, start + target.length)
            }
            return srcSpan
        }

        private fun applyEnclosedInBracketsTxtStyle(
            src: String?,
            style: Function3<SpannableString, Int, Int, SpannableString>
        ): SpannableString {
            // Null or empty src gives an empty SpannableString and no style call.
            if (src == null || isEmpty(src)) {
                return SpannableString("")
            }
            val text = StringBuilder()
            val ranges = ArrayList<IntArray>()
            var from = 0
            // Each pass pairs the next "[" with the first "]" after it. A "[" with no later "]"
            // ends the loop, and that "[" stays in the text. Pairs don't nest: "[a[b]c]" gives
            // "a[bc]" with "a[b" styled.
            while (true) {
                val open = src.indexOf('[', from)
                val close = if (open < 0) -1 else src.indexOf(']', open + 1)
                if (close < 0) {
                    break
                }
                // Copies the plain text between the previous "]" (or the start) and this "[".
                text.append(src, from, open)
                // The range is in output coordinates: it starts at the text built so far and spans
                // the enclosed text's length, close - open - 1. With "fare [12.5] yuan", open is 5
                // and close is 10, so the range is 5 to 9.
                ranges.add(intArrayOf(text.length, text.length + close - open - 1))
                text.append(src, open + 1, close)
                from = close + 1
            }
            // The tail after the last pair is copied unchanged, including any unpaired brackets.
            text.append(src, from, src.length)
            // Styling waits until the text is complete, because a SpannableString's text is fixed
            // once it is built and the ranges refer to the final string.
            val srcSpan = SpannableString(text)
            for (range in ranges) {
                style.invoke(srcSpan, range[0], range[1])
            }
            return srcSpan
        }
    }
}

/**
 * Sets one span over [startIndex, endIndex) and returns the same object. Each applySpan* function
 * below works the same way with its own span type.
 */
internal fun applySpanBold(span: SpannableString, startIndex: Int, endIndex: Int): SpannableString {
    span.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * AbsoluteSizeSpan reads fontSize as dip when isDp is true, else as pixels.
 */
internal fun applySpanFontSize(span: SpannableString, startIndex: Int, endIndex: Int, fontSize: Int, isDp: Boolean): SpannableString {
    span.setSpan(AbsoluteSizeSpan(fontSize, isDp), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

internal fun applySpanHighLight(span: SpannableString, startIndex: Int, endIndex: Int, color: Int): SpannableString {
    span.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * The scale multiplies the surrounding text size; 1.5 draws the range half again as large.
 */
internal fun applySpanScale(span: SpannableString, startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    span.setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/** Draws the range at fontSizePx, centred on the line of the surrounding text. */
internal fun applySpanVerticalCenterAlign(span: SpannableString, startIndex: Int, endIndex: Int, fontSizePx: Float): SpannableString {
    span.setSpan(TextSizeSpan(fontSizePx), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
