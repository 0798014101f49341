/*
 * Gives the process one shared slot for the resumed activity. After register hooks INSTANCE into
 * the application, each resume overwrites current, and each pause clears it only if the paused
 * activity is still the one stored. The other lifecycle callbacks do nothing.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Keeps the activity of the app that is in front, if any
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public Activity current;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // A late pause from an activity that was already replaced leaves the newer one in place.
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
