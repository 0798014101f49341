package common;

import android.app.Activity;

// Logs to the app's analytics where the splash is while an ad runs
public final class ResumeHooks {

    public static void onLeave(Activity activity) {
        Analytics.INSTANCE.event("splash_leave");
    }

    public static void onBackground(Activity activity) {
        Analytics.INSTANCE.event("splash_background");
    }

    public static void onForeground(Activity activity) {
        Analytics.INSTANCE.event("splash_foreground");
    }
}
