package core;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import common.AppContextHolder;

public final class DeviceChecks {

   // True where the app may set exact alarms, which can wake the device at the chosen minute
   public static boolean supportsWakeCycles() {
      Context context = AppContextHolder.context;
      AlarmManager alarmManager = context == null ? null : context.getSystemService(AlarmManager.class);
      return alarmManager != null && (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms());
   }
}
