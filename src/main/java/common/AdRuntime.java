package common;

import android.app.Activity;
import android.content.Context;

import com.wbyazta.sdk.core.AdConfigManager;
import com.wbyazta.sdk.core.JuheAdConfig;

// The app's side of the ad SDK: it only asks the SDK and takes its answer
public final class AdRuntime {
    public static final LaunchRouter router = new LaunchRouter();

    public Context context;
    public JuheAdConfig config;

    public static boolean isEnabled() {
        return router.getRuntime().config != null && AdConfigManager.Companion.getInstance().adsEnabled;
    }

    public boolean canLaunchAds() {
        return context != null && isEnabled();
    }

    // Once consent is given the SDK is started with the app's config
    public void start(Activity activity) {
        AdConfigManager.Companion.getInstance().init(activity.getApplicationContext(), config);
    }
}
