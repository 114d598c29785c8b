/*
 * Makes the status bar transparent or white and sets its icon colour through system UI flags, and
 * also reports status bar height and converts dp to pixels. The public setters require API 19 and
 * a non-null activity, apply window-level colour and flags, then finish in setStatusBarFlags,
 * which acts only on API 23 and later. Status bar height is cached in a public static field after
 * the first successful lookup.
 */
package com.didi.map.sdk.fullscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {

    public static int statusBarHeight;


    private StatusBarUtils(){}

    public static void setTranslucentStatusBar(Activity activity) {
        setTranslucentStatusBar(activity, false);
    }

    /**
     * darkSensitive false turns on the light-status-bar flag, giving dark icons; true clears it.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean darkSensitive) {
        if (activity == null || !isStatusBarSupported()) {
            return;
        }
        applyTranslucentStatusBar(activity, darkSensitive);
    }

    /**
     * 状态栏背景设为白色，状态栏字体设置成黑色
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null || !isStatusBarSupported()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  SDK >= 23
            window.setStatusBarColor(Color.WHITE);
        }
        // Passes darkSensitive false so the light-status-bar flag is set, giving dark icons on the
        // white bar; on API 19 to 22 neither the colour nor the flags change.
        setStatusBarFlags(window.getDecorView(), false, false);
    }

    /**
     * 设置状态栏透明
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void applyTranslucentStatusBar(Activity activity, boolean darkSensitive) {
        // activity
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  SDK >= 23
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Replaces all existing system UI flags with these two, unlike the OR-based updates
            // elsewhere.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //  SDK >= 19
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        // statusTransparent true ORs in layout-fullscreen again, so content stays drawn under the
        // bar.
        setStatusBarFlags(window.getDecorView(), darkSensitive, true);
    }

    /**
     * 是否支持设置状态栏透明
     */
    public static boolean isStatusBarSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置状态栏 dark-sensitive
     */
    private static void setStatusBarFlags(View decorView, boolean darkSensitive,
                                          boolean statusTransparent) {
        if (decorView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int visibility = decorView.getSystemUiVisibility();
            if (statusTransparent) {
                visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (darkSensitive) {
                // 取消 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                visibility = (visibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            } else {
                // 设置 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Zero means not yet found; if the dimen resource is missing the field stays 0 and the
        // lookup repeats on each call.
        if (statusBarHeight > 0) {
            return statusBarHeight;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static int dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest for positive values, e.g. 10dp at density 2.75 gives 27.5 +
        // 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

}
