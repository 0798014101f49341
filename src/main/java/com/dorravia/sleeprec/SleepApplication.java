package com.dorravia.sleeprec;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.multidex.MultiDexApplication;

import com.wbyazta.sdk.core.AdConfigManager;
import com.wbyazta.sdk.core.JuheAdConfig;
import com.wbyazta.sdk.core.JuheAdHostRegistry;

import common.ActivityTracker;
import common.AdRuntime;
import common.Analytics;
import common.AppContextHolder;
import common.AppInit;
import common.InstallTracker;
import common.Logger;
import common.PrivacyChecker;
import common.SampleCache;
import common.TextUtils;
import common.WarmupTask;

import core.PrefsHolder;
import core.ReminderScheduler;

@StabilityInferred(parameters = 0)
public final class SleepApplication extends MultiDexApplication {

    @Override
    public final void onCreate() {
        super.onCreate();
        String appId = TextUtils.decodeChars(new char[]{}, "");
        AdRuntime runtime = AdRuntime.router.getRuntime();
        JuheAdConfig config = new JuheAdConfig(appId, 0L, null, MainActivity.class, SplashActivity.class, true, null,
                JuheWebViewActivity.class, "",
                "https://privacy.example/agreement/privacy", "", 70, null);
        if (config.getDefaultHomeActivity() == null) {
            Logger.error("JuheAdConfig.defaultHomeActivity \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        runtime.context = getApplicationContext();
        AppInit.init(this);
        ActivityTracker.INSTANCE.register(this);
        runtime.config = config;
        JuheAdHostRegistry.INSTANCE.configure(config);
        AdConfigManager manager = AdConfigManager.Companion.getInstance();
        Context applicationContext = getApplicationContext();
        manager.init(applicationContext, config);
        Analytics.INSTANCE.init(this);
        InstallTracker.record(this, "install", 0L);
        SharedPreferences preferences = getApplicationContext()
                .getSharedPreferences("shuiqian_shumianbao_prefs", Context.MODE_PRIVATE);
        PrefsHolder.prefs = preferences;
        if (PrivacyChecker.isAgreed(this)) {
            if (!PrefsHolder.prefs.getBoolean("privacy_agreed", false)) {
                PrefsHolder.prefs.edit().putBoolean("privacy_agreed", true).apply();
            }
        }
        AppContextHolder.context = getApplicationContext();
        SampleCache.context = getApplicationContext();
        Context warmupContext = getApplicationContext();
        WarmupTask task = new WarmupTask(warmupContext, 4);
        Thread warmupThread = new Thread(task);
        warmupThread.setDaemon(true);
        warmupThread.setName("sample-warmup");
        warmupThread.start();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.deleteNotificationChannel("sleep_reminder_v1");
        } catch (Throwable ignored) {
            // removing the old channel is best effort
        }
        NotificationChannel nc = new NotificationChannel("sleep_reminder_v2", "", NotificationManager.IMPORTANCE_HIGH);
        nc.setDescription("\u5230\u70b9\u63d0\u9192\u4f60\u5f00\u59cb\u4eca\u665a\u7684\u7761\u524d\u6d41\u7a0b");
        nc.setSound(null, null);
        nc.enableVibration(true);
        nc.setShowBadge(true);
        notificationManager.createNotificationChannel(nc);
        NotificationChannel wakeChannel = new NotificationChannel("sleep_wake_v1", "", NotificationManager.IMPORTANCE_HIGH);
        wakeChannel.setDescription("\u5728\u4f60\u8bbe\u5b9a\u7684\u8d77\u5e8a\u7a97\u53e3\u5185\uff0c\u6311\u4e00\u4e2a\u7761\u6ee1\u6574\u6570\u4e2a\u7761\u7720\u5468\u671f\u7684\u65f6\u523b\u53eb\u4f60");
        wakeChannel.setSound(null, null);
        wakeChannel.enableVibration(true);
        wakeChannel.setShowBadge(false);
        notificationManager.createNotificationChannel(wakeChannel);
        ReminderScheduler.Companion.init(this);
        ReminderScheduler.ensureScheduled(this);
    }
}
