/*
 * Stand-in for the ad SDK's host registry: it keeps the host app's config.
 */
package com.wbyazta.sdk.core;

public final class JuheAdHostRegistry {
    public static final JuheAdHostRegistry INSTANCE = new JuheAdHostRegistry();

    public JuheAdConfig config;

    public void configure(JuheAdConfig config) {
        this.config = config;
    }
}
