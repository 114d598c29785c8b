/*
 * Checks the span helpers. Target-word styles mark each match of a word and can be layered on an
 * already styled string. Bracket styles strip each bracket pair and style what it enclosed. No
 * match, an unclosed bracket or null input come back unstyled, with null giving an empty string.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.didi.sdk.tools.utils.span.TextSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {
    /**
     * Flattens the spans of one type into start/end pairs in getSpans order. Passing Object.class
     * collects every span, so an empty result means no styling at all.
     */
    private static int[] ranges(Spanned text, Class<?> type) {
        Object[] spans = text.getSpans(0, text.length(), type);
        int[] ranges = new int[spans.length * 2];
        for (int i = 0; i < spans.length; i++) {
            ranges[2 * i] = text.getSpanStart(spans[i]);
            ranges[2 * i + 1] = text.getSpanEnd(spans[i]);
        }
        return ranges;
    }

    @Test
    public void targetStylesMarkEveryOccurrenceAndStack() {
        SpannableString bold = TextUtil.applyTargetTxtBoldStyle("3 orders, 3 km", "3");
        // In "3 orders, 3 km" the two "3"s sit at 0 and 10, giving ranges 0–1 and 10–11.
        assertArrayEquals(new int[] {0, 1, 10, 11}, ranges(bold, StyleSpan.class));
        assertEquals(Typeface.BOLD, bold.getSpans(0, 1, StyleSpan.class)[0].getStyle());

        // Feeding the bold result back in keeps its two bold spans. The size span on "km" at 12–14
        // is added beside them rather than replacing them.
        SpannableString both = TextUtil.applyTargetTxtVerticalCenterAlignStyle(bold, "km", 30f);
        assertEquals("3 orders, 3 km", both.toString());
        assertEquals(2, ranges(both, StyleSpan.class).length / 2);
        assertArrayEquals(new int[] {12, 14}, ranges(both, TextSizeSpan.class));

        assertEquals(0, ranges(TextUtil.applyTargetTxtHighLightStyle("abc", "x", Color.RED), Object.class).length);
        assertEquals("", TextUtil.applyTargetTxtScaleStyle(null, "x", 2f).toString());
    }

    @Test
    public void bracketStylesDropTheBracketsAndMarkWhatTheyEnclosed() {
        // Removing the brackets shifts the text left: "12.5" lands at 5–9 and "+2" at 15–17 of the
        // 17-character result.
        SpannableString fare = TextUtil.applyEnclosedInBracketsTxtHighLightStyle("fare [12.5] yuan [+2]", Color.RED);
        assertEquals("fare 12.5 yuan +2", fare.toString());
        assertArrayEquals(new int[] {5, 9, 15, 17}, ranges(fare, ForegroundColorSpan.class));

        // A bracket with no partner leaves the text as it was and adds no span of any kind.
        SpannableString open = TextUtil.applyEnclosedInBracketsTxtScaleStyle("a [b", 2f);
        assertEquals("a [b", open.toString());
        assertEquals(0, ranges(open, Object.class).length);
        assertEquals("", TextUtil.applyEnclosedInBracketsTxtFontSizeStyle(null, 12, true).toString());
    }
}
