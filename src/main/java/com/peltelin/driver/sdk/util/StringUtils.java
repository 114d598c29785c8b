package com.peltelin.driver.sdk.util;

import android.graphics.Color;

import com.didi.sdk.tools.utils.TextUtil;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtil.isEmpty(text);
    }

    /** The content with the app's name in place of its "%s". */
    public static CharSequence formatContent(String content, String appName) {
        return content == null ? "" : content.replace("%s", appName == null ? "" : appName);
    }

    /** The text with its "[...]" parts shown in the colour (e.g. "#46648C") and their brackets dropped. */
    public static CharSequence highlight(String text, String color) {
        return TextUtil.applyEnclosedInBracketsTxtHighLightStyle(text, Color.parseColor(color));
    }
}
