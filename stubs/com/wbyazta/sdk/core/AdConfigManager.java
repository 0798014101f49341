/*
 * Stand-in for the ad SDK's config manager, with ads off: it keeps the app's keys, never enables ads
 * and never marks the user attributed.
 */
package com.wbyazta.sdk.core;

import android.content.Context;

public final class AdConfigManager extends AdConfigService {
    public String appId;
    public String appKey;
    public boolean adsEnabled;
    public boolean attributed;

    public void init(Context context, JuheAdConfig config) {
        appId = config.getAppId();
        appKey = config.getAppKey();
    }
}
