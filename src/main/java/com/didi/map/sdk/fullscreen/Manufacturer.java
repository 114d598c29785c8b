/*
 * Supplies the device manufacturer as a lowercase string kept in a static field, and reads Android
 * system properties by reflection. The constants are the lowercase names that FullScreenUtils
 * switches on.
 */
package com.didi.map.sdk.fullscreen;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Manufacturer {

    public static final String HUAWEI = "huawei";
    public static final String OPPO = "oppo";
    public static final String XIAOMI = "xiaomi";
    public static final String VIVO = "vivo";
    public static final String MEIZU = "meizu";
    public static final String SMARTISAN = "smartisan";
    public static final String SAMSUNG = "samsung";
    public static final String QIHOO_360 = "360";

    public static final String UNKNOWN = "unknown";

    /**
     * 注意：返回小写制造商
     */
    private static String manufacturer;
    /**
     * A blank manufacturer is not kept as a cache hit, so Build.MANUFACTURER is read again on the
     * next call.
     */
    public static String getManufacturer() {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "";
            } else {
                manufacturer = manufacturer.toLowerCase();
            }
        }
        return manufacturer;
    }

    /**
     * Falls back to an empty string when the reflective call fails, which callers test with
     * TextUtils.isEmpty.
     */
    public static String getSystemProperty(String propName) {
        String line = "";
        try {
            final Class<?> clazz = Class.forName("android.os.SystemProperties");
            final Method get = clazz.getMethod("get", String.class);
            // get is static, so the receiver argument is null.
            line = (String) get.invoke(null, propName);
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException
                | IllegalArgumentException e) {
        }
        return line;
    }

}
