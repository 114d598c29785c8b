/*
 * Switches an activity window into and out of full-screen mode and answers whether the device has
 * a cutout. Entering sets the full-screen window flag, on P and later lets the window extend into
 * short-edge cutouts, then adds immersive system UI flags. Exiting clears the flag, resets system
 * UI visibility to 0 and restores the default cutout mode. Cutout detection dispatches on the
 * lowercase manufacturer to the vendor checks in CutoutHelper, by callback or synchronously, while
 * setCutoutListener installs CutoutInsetsListener for inset-based reporting on P and later.
 */
package com.didi.map.sdk.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.callback.CutoutListener;
import com.didi.map.sdk.fullscreen.callback.ResultCallback;

public class FullScreenUtils {
    private static final String TAG = "lcyDisplayCutout";

    public static void enterFullScreen(Activity activity, boolean isHideNavigation) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        enterFullScreenWindow(window, isHideNavigation);
    }

    public static void enterFullScreenWindow(Window window, boolean isHideNavigation) {
        logDebug("openFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // Returns early on a null window or decor view, so no flag is changed partially.
        if (window == null || window.getDecorView() == null) {
            return;
        }
        //export FULL SCREEN
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 要对刘海区域的适配就是window要支持到刘海区域
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // P Build.VERSION_CODES.P
            WindowManager.LayoutParams lp = window.getAttributes();
            // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES  允许窗口扩展到刘海区域
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The modified attributes are written back so the new cutout mode is applied to the
            // window.
            window.setAttributes(lp);
        }
        setSystemUiFlags(window.getDecorView(), isHideNavigation);
    }

    public static void exitFullScreen(Activity activity) {
        // 退出全面屏模式
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        exitFullScreenWindow(activity.getWindow());
    }

    /**
     * Adds flags to the view's current visibility rather than replacing it, so flags already set
     * stay on; with isHideNavigation the navigation bar is hidden and layout extends under it as
     * well.
     */
    public static void setSystemUiFlags(View view, boolean isHideNavigation) {
        if (view == null) {
            return;
        }
        int flags = view.getSystemUiVisibility();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (isHideNavigation) {
                flags |= (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                flags |= (View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
        view.setSystemUiVisibility(flags);
    }

    public static void exitFullScreenWindow(Window window) {
        logDebug("exitFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = window.getDecorView();
        // Writing 0 drops every system UI flag at once, including ones not set by
        // enterFullScreenWindow, such as a light status bar set by StatusBarUtils.
        decorView.setSystemUiVisibility(0);

        // 要对刘海区域的适配就是window要支持到刘海区域
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            window.setAttributes(lp);
        }
    }

    /**
     * Filled on the first getScreenWidth call and never refreshed, so later rotation or display
     * changes are not reflected; screenHeight is stored at the same time but not read in this
     * class.
     */
    private static int screenWidth;
    private static int screenHeight;

    public static int getScreenWidth(Context context) {
        if (screenWidth > 0) {
            return screenWidth;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return screenWidth;
    }

    /**
     * 判断是否刘海屏
     */
    public static void checkCutoutState(Activity activity, boolean useBordersFullScreen, ResultCallback callback) {
        if (callback == null) {
            return;
        }
        // Below API 26 the callback receives false without querying any vendor check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callback.onResult(false);
            return;
        }
        String manufacturer = Manufacturer.getManufacturer();
        // Manufacturer returns a lowercase name, so the lowercase case constants match; any other
        // vendor gets false.
        switch (manufacturer) {
            case Manufacturer.HUAWEI:
                // activity must be non-null here, since its window is read before the helper runs.
                callback.onResult(CutoutHelper.hasHuaweiCutout(activity, activity.getWindow(), useBordersFullScreen));
                break;
            case Manufacturer.XIAOMI:
                callback.onResult(CutoutHelper.hasXiaomiCutout(activity, activity.getWindow(), useBordersFullScreen));
                break;
            case Manufacturer.OPPO:
                callback.onResult(CutoutHelper.hasOppoCutout(activity));
                break;
            case Manufacturer.VIVO:
                callback.onResult(CutoutHelper.hasVivoCutout(activity));
                break;
            default:
                callback.onResult(false);
                break;
        }
    }

    /**
     * 是否存在设计上的刘海
     * true-存在；false-不存在
     */
    public static boolean hasCutout(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Passes true for useBordersFullScreen, so the window-taking checks also try to add their
        // vendor full-screen flags.
        return hasCutoutInWindow(activity, activity.getWindow(), true);
    }

    /**
     * 同步判断
     */
    public static boolean hasCutoutInWindow(Context activity, Window window, boolean useBordersFullScreen) {
        // Same dispatch as checkCutoutState but returns the answer directly; a null context or
        // window yields false.
        if (activity != null && window != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }
            String manufacturer = Manufacturer.getManufacturer();
            switch (manufacturer) {
                case Manufacturer.HUAWEI:
                    return CutoutHelper.hasHuaweiCutout(activity, window, useBordersFullScreen);
                case Manufacturer.XIAOMI:
                    return CutoutHelper.hasXiaomiCutout(activity, window, useBordersFullScreen);
                case Manufacturer.OPPO:
                    return CutoutHelper.hasOppoCutout(activity);
                case Manufacturer.VIVO:
                    return CutoutHelper.hasVivoCutout(activity);
                default:
                    return false;
            }
        }
        return false;
    }

    public static void clearCutoutListener(Activity activity) {
        setCutoutListener(activity, null);
    }

    /**
     * Replaces any insets listener on the root view; before P nothing is installed, and
     * clearCutoutListener passes null, so the new listener still posts events but calls no one
     * back.
     */
    public static void setCutoutListener(Activity activity, final CutoutListener listener) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        View content = decorView.findViewById(android.R.id.content);
        View rootView = content.getRootView();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            rootView.setOnApplyWindowInsetsListener(new CutoutInsetsListener(listener));
        }
    }

    static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

}
