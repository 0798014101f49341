/*
 * Stand-in for the ad SDK's config service: its Companion hands out the one AdConfigManager.
 */
package com.wbyazta.sdk.core;

public abstract class AdConfigService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final AdConfigManager instance = new AdConfigManager();

        public AdConfigManager getInstance() {
            return instance;
        }
    }
}
