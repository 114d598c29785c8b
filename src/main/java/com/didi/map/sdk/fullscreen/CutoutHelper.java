/*
 * Detects display cutouts through vendor-specific hooks: reflection into vendor classes, a package
 * manager feature, a global setting and system properties read through Manufacturer. The two
 * checks that take a window can also opt that window into drawing under the cutout by adding
 * vendor flags, and then they report whether that opt-in worked. Reflection failures become false,
 * so an absent vendor class means no cutout. FullScreenUtils picks which check to run from the
 * manufacturer string.
 */
package com.didi.map.sdk.fullscreen;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class CutoutHelper {

    private static final String TAG = "lcyUnderPCutout";
    public static final int CUTOUT_FLAG = 8;
    private static final int EXTRA_FLAG_1024 = 1024;

    /**
     * vivo FtFeature.isFeatureSupport 查询刘海所用的特性值
     */
    public static final int VIVO_CUTOUT_FEATURE = 0x00000020;

    /**
     * 华为 LayoutParamsEx.addHwFlags 使用的标志，开启刘海屏适配
     */
    private static final int HUAWEI_NOTCH_FLAG = 0x00010000;

    /**
     * Asks the vendor notch utility, loaded through the given context's class loader, whether a
     * notch exists; with useBordersFullScreen the result becomes whether the window flag could be
     * applied, e.g. a notch present but a throwing flag call gives false.
     */
    public static boolean hasHuaweiCutout(Context activity, Window window, boolean useBordersFullScreen) {
        try {
            ClassLoader cl = activity.getClassLoader();
            Class ClsHwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = ClsHwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The static method is invoked with the Class object as receiver, which reflection
            // ignores for static methods.
            boolean ret = (boolean) get.invoke(ClsHwNotchSizeUtil);
            if (ret) {
                logDebug("UnderPCutoutUtils hasHuaweiHasCutout true");
                if (useBordersFullScreen) {
                    boolean isUse = useHuaweiCutout(window);
                    logDebug("UnderPCutoutUtils useHuaweiHasCutout :" + isUse);
                    return isUse;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns true only if every reflective step, from loading the class to invoking addHwFlags,
     * finished without an exception; a null window returns false at once.
     */
    private static boolean useHuaweiCutout(Window window) {
        if (window == null) {
            return false;
        }
        boolean ret = false;
        WindowManager.LayoutParams param = window.getAttributes();
        try {
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(param);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, HUAWEI_NOTCH_FLAG);
            ret = true;
        } catch (Exception e) {
            logDebug("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return ret;
    }

    public static boolean hasOppoCutout(Context context) {
        // Only the package manager feature decides the result; the system property is read just
        // for the debug log.
        boolean heteromorphism = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (heteromorphism) {
            String propertyProduct = Manufacturer.getSystemProperty("ro.oppo.screen.heteromorphism");
            logDebug("getOppoHasCutout heteromorphism = " + propertyProduct);
            return true;
        }
        return false;
    }

    public static boolean hasVivoCutout(Context context) {
        // vivo 判断是否支持刘海是通过反射android.util.FtFeature里的isFeatureSupport方法来判断
        boolean hasCutout = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            hasCutout = (boolean) method.invoke(ftFeature, VIVO_CUTOUT_FEATURE);
        } catch (Exception e) {
        }
        return hasCutout;
    }

    /**
     * useBordersFullScreen 是否使用全面屏，如果未使用整个屏幕窗口将黑屏
     */
    public static boolean hasXiaomiCutout(Context context, Window window, boolean useBordersFullScreen) {
        // Settings.Global needs API 17, so older releases report no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        int value = Settings.Global.getInt(context.getContentResolver(), "force_black", 0);
        // A force_black value of 1 makes the check report no cutout, even on a notched device.
        boolean forceValue = (value == 1);
        if (forceValue) {
            logDebug("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
            return false;
        }
        String property = Manufacturer.getSystemProperty("ro.miui.notch");
        if (TextUtils.isEmpty(property)) {
            return false;
        }
        // Only a property that parses to exactly 1 counts as a notch; e.g. "0" gives false.
        boolean hasCutout = Integer.valueOf(property) == 1;
        if (hasCutout) {
            logDebug("UnderPCutoutUtils hasXiaomiHasCutout true");
            if (useBordersFullScreen) {
                boolean isUse = useXiaomiCutout(window);
                logDebug("UnderPCutoutUtils useXiaomiHasCutout :" + isUse);
                return isUse;
            }
            return true;
        }
        return false;
    }

    /**
     * MIUI：反射调用 Window.addExtraFlags 设置刘海屏标志（256 | 512）
     */
    private static final int EXTRA_FLAG_512 = 0x00000200;
    /**
     * OR-ing the two flags gives 0x300, which is passed as a single int to addExtraFlags.
     */
    private static final int EXTRA_FLAG_256 = 0x00000100;

    private static boolean useXiaomiCutout(Window window) {
        if (window == null) {
            return false;
        }
        boolean ret = false;
        try {
            // The method is looked up by reflection on Window, so if it is absent ret stays false
            // instead of the call failing.
            Method method = Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE});
            method.invoke(window, EXTRA_FLAG_256 | EXTRA_FLAG_512);
            ret = true;
        } catch (Exception e) {
        }
        return ret;
    }

    private static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

}
