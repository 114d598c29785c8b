package com.peltelin.driver;

import android.app.Application;

import app.context.AppContextHolder;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.push.didi.DiPushManager;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didichuxing.upgrade.sixtyfivenwrehe.UpgradeManager;
import com.garvidor.didi.gsui.coreservices.command.CommandPushReceiver;
import com.peltelin.driver.assistant.AssistantAlarm;
import com.peltelin.driver.config.ConfigPoller;
import com.peltelin.driver.gsui.LogConfig;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorder;
import com.peltelin.driver.util.ApolloUtils;

/**
 * The app's Application: keeps the application context that the rest of the app reads, keeps
 * track of its activities, opens the key-value storage, sets up the logger, loads the driver's
 * config, starts polling for it, inits the in-trip recorder and starts the push with the alarm that
 * watches it and the receiver that runs the commands a broadcast push carries; checks for a new
 * version when the upgrade toggle allows.
 */
public class DriverApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setAppContext(this);
        BaseRawActivity.trackActivities(this);
        KVStorageFactory.init(this);
        LogConfig.INSTANCE.initLoggerConfig(this);
        DriverInfoService.getInstance().getConfigProvider().load();
        ConfigPoller.getInstance().start();
        AudioRecorder.getInstance().init();
        CommandPushReceiver.register();
        DiPushManager.start();
        AssistantAlarm.register();
        if (ApolloUtils.INSTANCE.getApolloToggle(ApolloUtils.UPDATE_APOLLO)) {
            UpgradeManager.getInstance().init(this);
        }
    }
}
