package com.dorravia.sleeprec;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.vapro.vae.stringfog.StringFogRuntime;
import com.wbyazta.sdk.core.AdConfigFetchTask;
import com.wbyazta.sdk.core.AdConfigManager;
import com.wbyazta.sdk.core.AdConfigService;
import com.wbyazta.sdk.core.JuheAdConfig;
import com.wbyazta.sdk.core.attributed.AttributedHomeActivity;

import java.util.concurrent.CompletableFuture;

import common.ActionWrapper;
import common.AdDecision;
import common.AdRuntime;
import common.LaunchGate;
import common.LaunchRouter;
import common.PendingLaunch;
import common.PrivacyChecker;
import common.ResumeHooks;
import common.SplashController;
import common.SplashFlow;
import common.SplashStep;
import common.SplashTask;
import common.StepCallback;
import core.Strings;
import common.TextUtils;

@StabilityInferred(parameters = 0)
public final class SplashActivity extends AppCompatActivity {

    public SplashController launchFlow;
    public AlertDialog dialog;
    public ObjectAnimator animator;

    @Override
    public final void onDestroy() {
        ObjectAnimator currentAnimator = this.animator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        this.dialog = null;
        SplashController controller = launchFlow;
        if (controller != null) {
            SplashFlow flow = controller.flow;
            Handler handler = flow.handler;
            SplashTask startTask = flow.startTask;
            if (startTask != null) {
                handler.removeCallbacks(startTask);
            }
            SplashTask timeoutTask = flow.timeoutTask;
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
            }
            SplashTask pendingTask = flow.pendingTask;
            if (pendingTask != null) {
                flow.handler.removeCallbacks(pendingTask);
            }
            flow.pendingTask = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        SplashController controller = launchFlow;
        if (controller != null) {
            StringFogRuntime.decrypt(new byte[]{}, "", "xor");
            SplashFlow flow = controller.flow;
            StringFogRuntime.decrypt(new byte[]{}, "", "xor");
            SplashActivity activity = flow.activity;
            LaunchRouter.handleIntent(activity, intent);
            String extra = intent.getStringExtra("juhe_ad_launch_source");
            String source = null;
            if (extra != null) {
                String trimmed = TextUtils.trim(extra).toString();
                if (trimmed != null && trimmed.length() > 0) {
                    source = trimmed;
                }
            }
            if (Strings.areEqual(source,
                    StringFogRuntime.decrypt(new byte[]{}, "", "xor"))) {
                StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                LaunchRouter.openLaunchTarget(activity);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public final void onPause() {
        SplashController controller = launchFlow;
        if (controller != null) {
            SplashFlow flow = controller.flow;
            SplashActivity activity = flow.activity;
            boolean leaving = flow.leaving;
            LaunchRouter router = AdRuntime.router;
            if (leaving) {
                router.getRuntime();
                if (AdRuntime.isEnabled()) {
                    ResumeHooks.onLeave(activity);
                    super.onPause();
                    return;
                }
            }
            if (!flow.leaving && flow.adLoaded) {
                router.getRuntime();
                if (AdRuntime.isEnabled()) {
                    ResumeHooks.onBackground(activity);
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onUserLeaveHint() {
        SplashController controller = launchFlow;
        if (controller != null) {
            SplashFlow flow = controller.flow;
            if (!flow.leaving && flow.adLoaded) {
                AdRuntime.router.getRuntime();
                if (AdRuntime.isEnabled()) {
                    SplashActivity activity = flow.activity;
                    ResumeHooks.onBackground(activity);
                }
            }
        }
        super.onUserLeaveHint();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        StringFogRuntime.decrypt(new byte[]{}, "", "xor");
        LaunchRouter.handleIntent(this, intent);
        LaunchRouter router = AdRuntime.router;
        StringFogRuntime.decrypt(new byte[]{}, "", "xor");
        Context applicationContext = getApplicationContext();
        boolean canRoute = !PrivacyChecker.isAgreed(applicationContext) || router.getRuntime().config == null
                || !AdConfigManager.Companion.getInstance().adsEnabled ? false : router.getRuntime().canLaunchAds();
        int finishNow = 1;
        String launchSource = null;
        int handled;
        // Try to hand the launch to a pending intent or the attributed home screen first
        if (canRoute) {
            Intent pending = PendingLaunch.intent;
            PendingLaunch.intent = null;
            if (pending != null) {
                if (!LaunchGate.isAllowed()) {
                    pending = null;
                }
            } else {
                pending = null;
            }
            if (pending != null) {
                StringFogRuntime.decrypt(new byte[]{},
                        "", "xor");
                StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                startActivity(pending);
                handled = 1;
            } else {
                String extra;
                String source;
                if (intent == null || (extra = intent.getStringExtra("juhe_ad_launch_source")) == null
                        || (source = TextUtils.trim(extra).toString()) == null || source.length() <= 0) {
                    source = null;
                }
                if (!Strings.areEqual(source,
                        StringFogRuntime.decrypt(new byte[]{}, "", "xor"))
                        && !Strings.areEqual(source,
                        StringFogRuntime.decrypt(new byte[]{}, "",
                        "xor"))) {
                    handled = 0;
                } else {
                    JuheAdConfig adConfig = router.getRuntime().config;
                    boolean attributed;
                    if (adConfig == null || !adConfig.getSkipSplashAdForAttributedUser()) {
                        attributed = false;
                    } else {
                        AdConfigService.Companion companion = AdConfigManager.Companion;
                        attributed = companion.getInstance().attributed;
                    }
                    if (!attributed) {
                        handled = 0;
                    } else {
                        StringFogRuntime.decrypt(new byte[]{},
                                "", "xor");
                        StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                        router.getRuntime();
                        if (source == null) {
                            source = StringFogRuntime.decrypt(new byte[]{},
                                    "", "xor");
                        }
                        Intent homeIntent = new Intent(this, AttributedHomeActivity.class);
                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        homeIntent.putExtra("juhe_ad_launch_source", source);
                        startActivity(homeIntent);
                        handled = 1;
                    }
                }
            }
        } else {
            handled = 0;
        }
        if (handled == 0) {
            StringFogRuntime.decrypt(new byte[]{}, "", "xor");
            if (intent != null) {
                String extra = intent.getStringExtra("juhe_ad_launch_source");
                if (extra != null) {
                    String trimmed = TextUtils.trim(extra).toString();
                    if (trimmed != null && trimmed.length() > 0) {
                        launchSource = trimmed;
                    }
                }
            }
            int launched;
            if (!Strings.areEqual(launchSource,
                    StringFogRuntime.decrypt(new byte[]{},
                    "", "xor"))) {
                launched = 0;
            } else {
                StringFogRuntime.decrypt(new byte[]{},
                        "", "xor");
                StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                LaunchRouter.openLaunchTarget(this);
                launched = 1;
            }
            if (launched == 0) {
                finishNow = 0;
            }
        }
        if (finishNow != 0) {
            super.onCreate(savedInstanceState);
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        super.onCreate(savedInstanceState);
        StringFogRuntime.decrypt(new byte[]{}, "", "xor");
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.hide(WindowInsetsCompat.Type.statusBars());
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        setContentView(R.layout.activity_splash);
        SplashStep firstStep = new SplashStep(this, 0);
        SplashStep secondStep = new SplashStep(this, 1);
        SplashStep thirdStep = new SplashStep(this, 2);
        SplashStep fourthStep = new SplashStep(this, 3);
        StringFogRuntime.decrypt(new byte[]{}, "", "xor");
        StringFogRuntime.decrypt(new byte[]{},
                "", "xor");
        StringFogRuntime.decrypt(new byte[]{}, "",
                "xor");
        StringFogRuntime.decrypt(new byte[]{},
                "", "xor");
        StringFogRuntime.decrypt(new byte[]{}, "",
                "xor");
        launchFlow = new SplashController(new SplashFlow(this, firstStep, secondStep, thirdStep, fourthStep), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SplashController controller = launchFlow;
        if (controller != null) {
            SplashFlow flow = controller.flow;
            SplashActivity activity = flow.activity;
            boolean resumed = flow.resumed;
            LaunchRouter router = AdRuntime.router;
            if (!resumed && !activity.isFinishing()) {
                flow.resumed = true;
                StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                if (PrivacyChecker.isAgreed(activity)) {
                    StringFogRuntime.decrypt(new byte[]{},
                            "", "xor");
                    StringFogRuntime.decrypt(new byte[]{}, "", "xor");
                    router.getRuntime().start(activity);
                    flow.startFlow();
                } else {
                    router.getRuntime();
                    AdConfigManager manager = AdConfigManager.Companion.getInstance();
                    CompletableFuture future = new CompletableFuture<>();
                    // Fetch the ad decision in the background when the service keys are set
                    if (!TextUtils.isBlank(manager.appId) && !TextUtils.isBlank(manager.appKey)) {
                        new Thread(new AdConfigFetchTask(manager, future, 2)).start();
                    } else {
                        future.complete(new AdDecision(false, false, false));
                    }
                    StepCallback callback = new StepCallback(flow, 0);
                    future.whenComplete(new ActionWrapper(callback, 4));
                }
            }
            if (PrivacyChecker.isAgreed(activity) && !flow.finishedFlag && flow.adReady && flow.canShowAd()) {
                flow.showAd();
            }
            if (flow.adLoaded && !flow.leaving) {
                router.getRuntime();
                if (AdRuntime.isEnabled()) {
                    ResumeHooks.onForeground(activity);
                }
            }
            if (flow.readyFlag && flow.adLoaded && !flow.leaving) {
                flow.scheduleNext(400L);
            }
        }
    }
}
