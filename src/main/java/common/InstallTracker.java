/*
 * Keeps a first-seen time per event name in its own prefs file, e.g. "install" under
 * "tracked_install_at", and logs the event to Analytics only on that first call.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class InstallTracker {

    // Records the event once, at the given time or, with 0, now
    public static void record(Context context, String event, long at) {
        SharedPreferences prefs = context.getSharedPreferences("shuiqian_shumianbao_prefs", Context.MODE_PRIVATE);
        String key = "tracked_" + event + "_at";
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, at != 0L ? at : System.currentTimeMillis()).apply();
            Analytics.INSTANCE.event(event);
        }
    }
}
