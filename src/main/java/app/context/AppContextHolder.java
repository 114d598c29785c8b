package app.context;

import android.content.Context;

/**
 * 获取 Application 始终持有的 context
 */
public final class AppContextHolder {
    private static Context appContext;

    /**
     * 保存传入 context 的 Application context，后续通过 getAppContext 获取
     */
    public static void setAppContext(Context context) {
        // Stores the application context, not the caller's, so no Activity is held; a null context
        // throws.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取全局 context，未设置时为 null
     */
    public static Context getAppContext() {
        return appContext;
    }
}
