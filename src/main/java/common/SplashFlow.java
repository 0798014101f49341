package common;

import android.os.Handler;
import android.os.Looper;

import com.dorravia.sleeprec.SplashActivity;

public final class SplashFlow {
    public final SplashActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    // The privacy dialog, the privacy policy, agree and disagree
    public final SplashStep[] steps;
    public SplashTask startTask;
    public SplashTask timeoutTask;
    public SplashTask pendingTask;
    public boolean resumed;
    public boolean leaving;
    public boolean adLoaded;
    public boolean adReady;
    public boolean readyFlag;
    public boolean finishedFlag;

    public SplashFlow(SplashActivity activity, SplashStep showPrivacy, SplashStep openPolicy, SplashStep agree,
                      SplashStep disagree) {
        this.activity = activity;
        this.steps = new SplashStep[]{showPrivacy, openPolicy, agree, disagree};
    }

    // The SDK says whether a splash ad may show; without one the splash goes on home at once
    public void startFlow() {
        adReady = AdRuntime.isEnabled();
        if (adReady && canShowAd()) {
            showAd();
            return;
        }
        startTask = new SplashTask(this);
        handler.post(startTask);
    }

    public boolean canShowAd() {
        return !leaving && !activity.isFinishing() && AdRuntime.router.getRuntime().canLaunchAds();
    }

    // The SDK draws the ad itself; the splash leaves after the longest an ad may take
    public void showAd() {
        finishedFlag = true;
        timeoutTask = new SplashTask(this);
        handler.postDelayed(timeoutTask, 5000L);
    }

    public void scheduleNext(long delayMillis) {
        pendingTask = new SplashTask(this);
        handler.postDelayed(pendingTask, delayMillis);
    }

    public void leave() {
        if (leaving || activity.isFinishing()) {
            return;
        }
        leaving = true;
        LaunchRouter.openLaunchTarget(activity);
        activity.finish();
    }
}
