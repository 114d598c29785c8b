/*
 * Span that measures and draws its text range with a copy of the host paint set to its own
 * textSize. getSize reports the width, and draw moves the baseline so the text is centred
 * vertically between the line's top and bottom.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 使用自定义字号绘制文本的Span
 */
public class TextSizeSpan extends ReplacementSpan {
    /** 用于设置Paint的字号大小 */
    private float textSize;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }

    /**
     * 用于返回文本实际的显示宽度
     *
     * @return 宽度值
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // The width is truncated to int. fm is left untouched, so line height still comes from the
        // surrounding text.
        return (int) textPaint.measureText(subText.toString());
    }

    /**
     * 文本的绘制流程
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        CharSequence subText = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        /*
         * 由于文本的baseline与底部和顶部的距离是不相等的，所以需要计算绘制的baseline位置
         * 以使真正的文本中轴线与TextView中轴线重合
         */
        int transY = y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 -
                (bottom + top) / 2);
        canvas.drawText(subText.toString(), x, transY, textPaint);
    }

    private TextPaint createTextPaint(Paint paint) {
        // Copying keeps the host paint's colour and typeface while leaving the host paint itself
        // unchanged.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize); // 设置自己的字号样式
        return textPaint;
    }
}
