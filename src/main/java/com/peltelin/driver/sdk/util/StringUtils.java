package com.peltelin.driver.sdk.util;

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
}
