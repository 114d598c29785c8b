package com.peltelin.driver.assistantwindow.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.didi.sdk.business.api.ActivityServiceApi;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.tools.ActivityLauncher;
import com.didi.sdk.util.UiThreadHandler;

/**
 * What the assistant window asks of the app: pages opened for a result, dialogs for a server's
 * answer, and calls back to its host on the main thread.
 */
public class AssistantWindowAdapter {
    Runnable callbackTarget;
    private final Runnable hostCall = new HostCallTask(this);

    /** Opens the page; the callback hears how it came back. */
    public void startActivity(ComponentActivity activity, Intent intent, ActivityServiceApi.ActivityCallback callback) {
        ActivityLauncher.launch(activity, intent, new ActivityCallbackAdapter(this, callback));
    }

    /** Shows the dialog for the answer; each listener hears its button. */
    public void showDialog(Activity activity, DialogServiceProvider.DialogInfo info, BaseNetResponse response,
            View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        DialogService.getInstance().show(activity, info, response,
                new DialogCallbackAdapter(this, positiveListener, negativeListener));
    }

    /**
     * Calls the host back on the main thread, with the target set last by then: a call that has not
     * run yet gives way to the later one.
     */
    public void callHost(Runnable target) {
        callbackTarget = target;
        UiThreadHandler.removeCallbacks(hostCall);
        UiThreadHandler.post(hostCall);
    }

    void dispatchCallback(Runnable target) {
        if (target != null) {
            target.run();
        }
    }
}
