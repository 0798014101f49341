/*
 * Robolectric tests of the sleep reminders. The application's start already arms the bedtime and
 * wake alarms. Firing one through the shadow AlarmManager lets the manifest's receiver post a
 * notification, whose text is read back. The boot and dismiss receivers are driven directly with
 * intents. The tests share PrefsHolder.prefs and ReminderScheduler's static handler and pending
 * task with the code under test.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorravia.sleeprec.data.reminder.SleepReminderBootReceiver;
import com.dorravia.sleeprec.data.reminder.SleepReminderDismissReceiver;
import com.dorravia.sleeprec.data.sleep.SleepStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerTest {
   private static final String ACTION = "com.dorravia.sleeprec.action.";
   private final Application app = RuntimeEnvironment.getApplication();
   private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
   private final NotificationManager nm = app.getSystemService(NotificationManager.class);

   /**
    * Matches on the saved intent's action and returns the first hit, or null when nothing with
    * that action is armed.
    */
   private ScheduledAlarm alarm(String action) {
      for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
         if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
            return alarm;
         }
      }
      return null;
   }

   // Fires the armed alarm; Android hands its broadcast to the manifest's receiver
   private String fire(String action, int id) {
      alarms.fireAlarm(alarm(ACTION + action));
      // The broadcast is only queued by fireAlarm. Idling the main looper runs the receiver before
      // the notification is read.
      shadowOf(Looper.getMainLooper()).idle();
      // This throws if no notification with that id was posted.
      return shadowOf(nm).getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
   }

   private static long at(int day, int hour, int minute) {
      // Calendar.set leaves milliseconds untouched, so they are cleared too; otherwise results
      // would not compare equal with the scheduler's times.
      Calendar calendar = Calendar.getInstance();
      calendar.set(2026, Calendar.DECEMBER, day, hour, minute, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      return calendar.getTimeInMillis();
   }

   @Test
   public void bedtimeReminderPostsMidnightMeanSuggestionAndRearms() {
      // Two alarms exist before the test does anything, armed by the application's start.
      assertEquals(2, alarms.getScheduledAlarms().size());
      // The default bedtime is 22:30, which is 1350 minutes after midnight.
      assertEquals(ReminderScheduler.nextAt(System.currentTimeMillis(), 22 * 60 + 30),
            alarm(ACTION + "SLEEP_REMIND").getTriggerAtMs());
      assertEquals("开始今晚的睡前流程吧", fire("SLEEP_REMIND", 20261009));
      // Firing records its time, which the wake alarm later counts cycles from.
      assertTrue(PrefsHolder.prefs.getLong("remind_last_fired_at", 0L) > 0L);
      // Logs at 23:30 and 00:30 average to 00:00 across midnight. A plain mean of clock hours
      // would give 12:00.
      SleepStore.addLog(new SleepLog(at(20, 23, 30)));
      SleepStore.addLog(new SleepLog(at(22, 0, 30)));
      assertEquals("按你近 7 晚的入睡时间，建议 00:00 熄灯", fire("SLEEP_REMIND", 20261009));
      // Still two alarms after firing: the reminder re-arms itself by replacing its alarm, not by
      // adding one.
      assertEquals(2, alarms.getScheduledAlarms().size());
   }

   @Test
   public void wakeAlarmCountsWholeCyclesSinceBedtimeReminder() {
      ShadowAlarmManager.setCanScheduleExactAlarms(true);
      PrefsHolder.prefs.edit().putLong("remind_last_fired_at",
            System.currentTimeMillis() - 3 * ReminderScheduler.CYCLE_MS - 60000L).apply();
      assertEquals("睡满 3 个睡眠周期，现在醒来最不容易昏沉", fire("SLEEP_WAKE", 20261010));
      PrefsHolder.prefs.edit().putLong("remind_last_fired_at", System.currentTimeMillis() - 60000L).apply();
      assertEquals("到起床窗口了。", fire("SLEEP_WAKE", 20261010));
      assertNotNull(alarm(ACTION + "SLEEP_WAKE"));
   }

   @Test
   public void wakeFallsOnWholeCyclesInsideTheWindowElseAtItsEnd() {
      // Noon is before the 22:30 bedtime, so bedtime falls on the same day and waking on the next.
      // The 0L means no fired reminder is recorded.
      long now = at(22, 12, 0);
      int bedtime = 22 * 60 + 30;
      // 9 hours after 22:30 is six cycles: the window's end itself
      assertEquals(at(23, 7, 30), ReminderScheduler.wakeAt(now, 0L, bedtime, 6 * 60 + 30, 7 * 60 + 30));
      // five cycles land on the window's start
      assertEquals(at(23, 6, 0), ReminderScheduler.wakeAt(now, 0L, bedtime, 6 * 60, 6 * 60 + 30));
      // no whole cycle inside 06:10-06:50: its end
      assertEquals(at(23, 6, 50), ReminderScheduler.wakeAt(now, 0L, bedtime, 6 * 60 + 10, 6 * 60 + 50));
      // the reminder fired at 23:00 counts instead of the planned bedtime
      assertEquals(at(24, 6, 30), ReminderScheduler.wakeAt(at(23, 23, 10), at(23, 23, 0), bedtime,
            6 * 60 + 30, 7 * 60 + 30));
   }

   @Test
   public void dismissCancelsItsNotificationAndStopsRinging() {
      Notification notification = new Notification.Builder(app, "sleep_wake_v1")
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm).build();
      // These are the ids fire() reads for the bedtime and wake notifications.
      nm.notify(20261009, notification);
      nm.notify(20261010, notification);
      // The handler and task are planted so the dismiss can be seen clearing them.
      ReminderScheduler.handler = new Handler(Looper.getMainLooper());
      ReminderScheduler.pendingDismissTask = () -> { };
      SleepReminderDismissReceiver receiver = new SleepReminderDismissReceiver();
      // An unrelated action must leave everything in place.
      receiver.onReceive(app, new Intent("android.intent.action.SCREEN_ON"));
      assertNotNull(ReminderScheduler.handler);
      receiver.onReceive(app, new Intent(ACTION + "SLEEP_REMIND_DISMISS"));
      assertNull(shadowOf(nm).getNotification(20261009));
      assertNotNull(shadowOf(nm).getNotification(20261010));
      assertNull(ReminderScheduler.handler);
      assertNull(ReminderScheduler.pendingDismissTask);
      receiver.onReceive(app, new Intent(ACTION + "SLEEP_WAKE_DISMISS"));
      assertNull(shadowOf(nm).getNotification(20261010));
   }

   @Test
   public void bootReceiverRearmsOnlyForItsActions() {
      // 21:00 is stored as 1260 minutes.
      PrefsHolder.prefs.edit().putInt("remind_bedtime_minute", 21 * 60).apply();
      SleepReminderBootReceiver receiver = new SleepReminderBootReceiver();
      // An unrelated action must not re-arm, so the alarm armed at start stays at 22:30.
      receiver.onReceive(app, new Intent("android.intent.action.SCREEN_ON"));
      long planned = ReminderScheduler.nextAt(System.currentTimeMillis(), 21 * 60);
      assertTrue(planned != alarm(ACTION + "SLEEP_REMIND").getTriggerAtMs());
      receiver.onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
      assertEquals(planned, alarm(ACTION + "SLEEP_REMIND").getTriggerAtMs());
      // Re-arming replaces the alarms rather than adding to them.
      assertEquals(2, alarms.getScheduledAlarms().size());
   }
}
