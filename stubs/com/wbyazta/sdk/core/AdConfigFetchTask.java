/*
 * Stand-in for the ad SDK's background config fetch: with no ad server it answers with the
 * manager's own flags, so ads stay off.
 */
package com.wbyazta.sdk.core;

import java.util.concurrent.CompletableFuture;

import common.AdDecision;

public final class AdConfigFetchTask implements Runnable {
    private final AdConfigManager manager;
    private final CompletableFuture<Object> future;

    public AdConfigFetchTask(AdConfigManager manager, CompletableFuture<Object> future, int attempts) {
        this.manager = manager;
        this.future = future;
    }

    @Override
    public void run() {
        future.complete(new AdDecision(manager.adsEnabled, manager.attributed, false));
    }
}
