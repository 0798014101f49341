/*
 * Stores consent as one boolean in its own private prefs file. isAgreed reads false until agree
 * runs, and nothing here sets it back.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivacyChecker {

    private static SharedPreferences consent(Context context) {
        return context.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context context) {
        return consent(context).getBoolean("agreed", false);
    }

    public static void agree(Context context) {
        consent(context).edit().putBoolean("agreed", true).apply();
    }
}
