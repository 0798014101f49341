package common;

import android.app.Application;
import android.util.Log;

// No analytics server is reached: events go to the log
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public Application application;

    public void init(Application application) {
        this.application = application;
    }

    public void event(String name) {
        Log.i("Analytics", name);
    }
}
