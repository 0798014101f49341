package core;

import android.content.SharedPreferences;

public final class PrefsHolder {
   // The app prefs, set by SleepApplication at start
   public static SharedPreferences prefs;
}
