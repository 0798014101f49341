/*
 * Stand-in for the ad SDK's configuration: it holds what its constructor gets.
 */
package com.wbyazta.sdk.core;

/**
 * Holds its thirteen constructor arguments unchanged, with no checks, and exposes six of them
 * through getters.
 */
public final class JuheAdConfig {
    private final String appId;
    private final long splashTimeoutMillis;
    private final Object splashAdUnit;
    private final Class<?> defaultHomeActivity;
    private final Class<?> splashActivity;
    private final boolean skipSplashAdForAttributedUser;
    private final Class<?> attributedHomeActivity;
    private final Class<?> webViewActivity;
    private final String appKey;
    private final String privacyUrl;
    private final String agreementUrl;
    private final int coldStartIntervalMinutes;
    private final Object extras;

    public JuheAdConfig(String appId, long splashTimeoutMillis, Object splashAdUnit, Class<?> defaultHomeActivity,
                        Class<?> splashActivity, boolean skipSplashAdForAttributedUser, Class<?> attributedHomeActivity,
                        Class<?> webViewActivity, String appKey, String privacyUrl, String agreementUrl,
                        int coldStartIntervalMinutes, Object extras) {
        this.appId = appId;
        this.splashTimeoutMillis = splashTimeoutMillis;
        this.splashAdUnit = splashAdUnit;
        this.defaultHomeActivity = defaultHomeActivity;
        this.splashActivity = splashActivity;
        this.skipSplashAdForAttributedUser = skipSplashAdForAttributedUser;
        this.attributedHomeActivity = attributedHomeActivity;
        this.webViewActivity = webViewActivity;
        this.appKey = appKey;
        this.privacyUrl = privacyUrl;
        this.agreementUrl = agreementUrl;
        this.coldStartIntervalMinutes = coldStartIntervalMinutes;
        this.extras = extras;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public Class<?> getDefaultHomeActivity() {
        return defaultHomeActivity;
    }

    public boolean getSkipSplashAdForAttributedUser() {
        return skipSplashAdForAttributedUser;
    }

    public Class<?> getWebViewActivity() {
        return webViewActivity;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
