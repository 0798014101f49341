/*
 * Puts the application's context into AppContextHolder for code without a Context.
 */
package common;

import android.app.Application;

public final class AppInit {

    public static void init(Application application) {
        AppContextHolder.context = application.getApplicationContext();
    }
}
