/*
 * Arms the bedtime reminder (SLEEP_REMIND to SleepReminderReceiver) and the smart-wake alarm
 * (SLEEP_WAKE to SleepWakeReceiver) from the settings in the app prefs. scheduleNextWake arms the
 * next bedtime, scheduleWakeWindow the wake alarm, rescheduleAll both. It also holds the ringing
 * state that SleepReminderDismissReceiver tears down.
 */
package core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;

import com.dorravia.sleeprec.data.reminder.SleepReminderReceiver;
import com.dorravia.sleeprec.data.reminder.SleepWakeReceiver;
import com.dorravia.sleeprec.data.sleep.SleepStore;

import java.util.Calendar;
import java.util.List;

public final class ReminderScheduler {
   public static final ReminderScheduler INSTANCE = new ReminderScheduler();
   // The callers reach the one scheduler under these names too
   public static final ReminderScheduler Companion = INSTANCE;
   public static final ReminderScheduler alarmScheduler = INSTANCE;
   static final long CYCLE_MS = 90 * 60 * 1000L;
   static final long DAY_MS = 24 * 60 * 60 * 1000L;
   // Settings, in minutes of the day
   static final String BEDTIME = "remind_bedtime_minute";
   static final String WAKE_START = "wake_window_start_minute";
   static final String WAKE_END = "wake_window_end_minute";
   static final int DEFAULT_BEDTIME = 22 * 60 + 30;
   static final int DEFAULT_WAKE_START = 6 * 60 + 30;
   static final int DEFAULT_WAKE_END = 7 * 60 + 30;
   public static Runnable pendingDismissTask;
   public static Handler handler;
   public static MediaPlayer mediaPlayer;
   public static PowerManager.WakeLock wakeLock;

   // Writes the default settings on the first start
   public final void init(Context context) {
      SharedPreferences prefs = PrefsHolder.prefs;
      if (!prefs.contains(BEDTIME)) {
         prefs.edit().putInt(BEDTIME, DEFAULT_BEDTIME).putInt(WAKE_START, DEFAULT_WAKE_START)
               .putInt(WAKE_END, DEFAULT_WAKE_END).apply();
      }
   }

   public static void ensureScheduled(Context context) {
      INSTANCE.rescheduleAll(context);
   }

   public final void rescheduleAll(Context context) {
      scheduleNextWake(context);
      scheduleWakeWindow(context);
   }

   public final void scheduleNextWake(Context context) {
      int bedtime = PrefsHolder.prefs.getInt(BEDTIME, DEFAULT_BEDTIME);
      arm(context, SleepReminderReceiver.class, "com.dorravia.sleeprec.action.SLEEP_REMIND",
            nextAt(System.currentTimeMillis(), bedtime));
   }

   public static void scheduleWakeWindow(Context context) {
      SharedPreferences prefs = PrefsHolder.prefs;
      long wake = wakeAt(System.currentTimeMillis(), prefs.getLong("remind_last_fired_at", 0L),
            prefs.getInt(BEDTIME, DEFAULT_BEDTIME), prefs.getInt(WAKE_START, DEFAULT_WAKE_START),
            prefs.getInt(WAKE_END, DEFAULT_WAKE_END));
      arm(context, SleepWakeReceiver.class, "com.dorravia.sleeprec.action.SLEEP_WAKE", wake);
   }

   // The latest time in the next wake window that lies a whole number of 90-minute cycles after the
   // bedtime reminder (the one fired in the day before the window, else the planned bedtime), or
   // the window's end when no such time falls inside it.
   static long wakeAt(long now, long lastFiredAt, int bedtime, int windowStart, int windowEnd) {
      long start = nextAt(now, windowStart);
      long end = start + Math.floorMod(windowEnd - windowStart, 1440) * 60000L;
      long base = lastFiredAt > start - DAY_MS && lastFiredAt < start ? lastFiredAt : nextAt(start - DAY_MS, bedtime);
      long wake = base + (end - base) / CYCLE_MS * CYCLE_MS;
      return wake >= start ? wake : end;
   }

   // The first time after now at the given minute of the day
   static long nextAt(long now, int minuteOfDay) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(now);
      calendar.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
      calendar.set(Calendar.MINUTE, minuteOfDay % 60);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      if (calendar.getTimeInMillis() <= now) {
         calendar.add(Calendar.DAY_OF_YEAR, 1);
      }
      return calendar.getTimeInMillis();
   }

   private static void arm(Context context, Class<?> receiver, String action, long at) {
      Intent intent = new Intent(context, receiver).setAction(action);
      PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      // Exact where the device allows it
      if (DeviceChecks.supportsWakeCycles()) {
         alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
      } else {
         alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, pending);
      }
   }

   // The mean clock time of the last 7 logged bedtimes; times before noon count as the same night,
   // so 23:30 and 00:30 give 00:00
   public final BedtimeSuggestion computeBedtimeSuggestion(Context context) {
      List<SleepLog> logs = SleepStore.logs();
      if (logs.isEmpty()) {
         return null;
      }
      List<SleepLog> recent = logs.subList(Math.max(0, logs.size() - 7), logs.size());
      Calendar calendar = Calendar.getInstance();
      long sum = 0L;
      for (SleepLog log : recent) {
         calendar.setTimeInMillis(log.bedtimeAt);
         int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
         sum += minute < 720 ? minute + 1440 : minute;
      }
      int mean = (int)Math.floorMod(Math.round((double)sum / recent.size()), 1440L);
      return new BedtimeSuggestion(mean / 60, mean % 60);
   }

   // Whole 90-minute cycles since the last bedtime reminder; null with none or under one cycle
   public static SleepCycleStats computeWakeCycleStats(Context context) {
      long firedAt = PrefsHolder.prefs.getLong("remind_last_fired_at", 0L);
      if (firedAt == 0L) {
         return null;
      }
      int cycles = (int)((System.currentTimeMillis() - firedAt) / CYCLE_MS);
      return cycles >= 1 ? new SleepCycleStats(cycles) : null;
   }
}
