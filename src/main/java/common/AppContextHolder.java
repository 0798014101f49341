/*
 * Static application context, set by AppInit.init and null until then.
 */
package common;

import android.content.Context;

public final class AppContextHolder {
    public static Context context;
}
