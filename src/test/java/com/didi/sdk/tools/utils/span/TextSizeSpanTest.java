/*
 * Checks a span that measures and draws its slice of text at its own size. It moves the baseline
 * so the larger text stays centred between the line's top and bottom, and it leaves the line's
 * paint unchanged.
 */
package com.didi.sdk.tools.utils.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextSizeSpanTest {
    @Test
    public void measuresAndDrawsAtItsOwnSizeCentredOnTheLine() {
        TextPaint linePaint = new TextPaint();
        linePaint.setTextSize(10);
        TextPaint ownPaint = new TextPaint(linePaint);
        ownPaint.setTextSize(40);
        TextSizeSpan span = new TextSizeSpan(40);

        assertEquals((int) ownPaint.measureText("12"), span.getSize(linePaint, "x12y", 1, 3, null));

        float[] drawn = new float[2];
        // Only the String overload of drawText is overridden, so the span must draw through it or
        // both recorded values stay zero.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                assertEquals("12", text);
                drawn[0] = y;
                drawn[1] = paint.getTextSize();
            }
        };
        span.draw(canvas, "x12y", 1, 3, 0, 60, 100, 120, linePaint);
        Paint.FontMetricsInt metrics = ownPaint.getFontMetricsInt();
        // The expected baseline is y minus the gap between the glyph centre (2y+descent+ascent)/2
        // and the line centre (60+120)/2 = 90. For example, ascent −36 and descent 10 give 87,
        // moving the baseline from 100 to 103.
        assertEquals(100 - ((200 + metrics.descent + metrics.ascent) / 2 - 90), drawn[0], 0);
        assertEquals(40, drawn[1], 0);
        assertEquals(10, linePaint.getTextSize(), 0);
    }
}
