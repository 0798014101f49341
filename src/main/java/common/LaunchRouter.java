package common;

import android.app.Activity;
import android.content.Intent;

import com.wbyazta.sdk.core.JuheAdConfig;

public final class LaunchRouter {
    private final AdRuntime runtime = new AdRuntime();

    public AdRuntime getRuntime() {
        return runtime;
    }

    // A launch from an ad source goes on to the home screen with its extras once the splash allows
    public static void handleIntent(Activity activity, Intent intent) {
        JuheAdConfig config = AdRuntime.router.getRuntime().config;
        if (config != null && intent != null && intent.hasExtra("juhe_ad_launch_source")) {
            PendingLaunch.intent = new Intent(activity, config.getDefaultHomeActivity()).putExtras(intent);
        }
    }

    // Opens the home screen that the config names
    public static void openLaunchTarget(Activity activity) {
        JuheAdConfig config = AdRuntime.router.getRuntime().config;
        activity.startActivity(new Intent(activity, config.getDefaultHomeActivity()));
    }
}
