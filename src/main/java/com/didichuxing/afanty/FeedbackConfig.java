/*
 * Holds process-wide feedback settings in static fields: an enabled flag that starts false, an app
 * name with a preset default, and the language provider. Setting the provider stores it in
 * FeedbackParams and then rebuilds the floating entry in a fixed order: the floating view is torn
 * down, its dynamic menu items are cleared, and the dynamic menu is loaded again for the
 * application.
 */
package com.didichuxing.afanty;

import com.didichuxing.omega.sdk.feedback.FeedbackActivator;
import com.didichuxing.omega.sdk.feedback.FloatingViewState;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;

import com.didichuxing.afanty.feedback.FeedbackParams;

public class FeedbackConfig {

    private static boolean enabled = false;

    private static String appName = "liaoyuan";

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeedbackConfig.enabled = enabled;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        FeedbackConfig.appName = appName;
    }

    /**
     * <p>	设置语言提供器</p>
     *
     * @param languageProvider 语言提供器
     */
    public static void setLanguageProvider(FeedbackParams.LanguageProvider languageProvider) {
        FeedbackParams.languageProvider = languageProvider;

        //重新拉一下入口
        FloatingViewApi.uninit();
        FloatingViewState.getInstance().clearDynamicMenuItem();
        FeedbackActivator.loadDynamicMenu(SwarmUtil.getApplication());
    }
}
