/*
 * Posts the bedtime notification when the SLEEP_REMIND broadcast arrives, then re-arms scheduling.
 * It replaces the v1 channel with a v2 channel of importance 4 (IMPORTANCE_HIGH). It builds a tap
 * intent that opens MainActivity marked as coming from the reminder, plus a 停止响铃 action routed to
 * SleepReminderDismissReceiver. A bedtime suggestion from ReminderScheduler fills the text when
 * one is available. After posting, it calls scheduleNextWake, stores the firing time, and
 * reschedules all reminders.
 */
package com.dorravia.sleeprec.data.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorravia.sleeprec.MainActivity;
import com.dorravia.sleeprec.R;

import core.BedtimeSuggestion;
import core.PrefsHolder;
import core.ReminderScheduler;
import core.Strings;

@StabilityInferred(parameters = 0)
public final class SleepReminderReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (!Strings.areEqual(intent.getAction(), "com.dorravia.sleeprec.action.SLEEP_REMIND")) {
         return;
      }

      NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

      try {
         // Removing the old channel may fail or find nothing to delete. Any error is ignored so
         // the new channel is still created.
         nm.deleteNotificationChannel("sleep_reminder_v1");
      } catch (Throwable ignored) {
      }

      NotificationChannel ch = new NotificationChannel("sleep_reminder_v2", "睡前提醒", NotificationManager.IMPORTANCE_HIGH);
      ch.setDescription("到点提醒你开始今晚的睡前流程");
      // The channel itself plays no sound; only vibration is enabled on it.
      ch.setSound(null, null);
      ch.enableVibration(true);
      ch.setShowBadge(true);
      nm.createNotificationChannel(ch);
      Intent activityIntent = new Intent(context, MainActivity.class);
      activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      // This extra tells MainActivity the launch came from this notification.
      activityIntent.putExtra("extra_from_reminder", true);
      PendingIntent contentIntent = PendingIntent.getActivity(context, 20261009, activityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      Intent dismissIntent = new Intent(context, SleepReminderDismissReceiver.class);
      dismissIntent.setAction("com.dorravia.sleeprec.action.SLEEP_REMIND_DISMISS");
      PendingIntent dismissPending = PendingIntent.getBroadcast(context, 20261010, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      // A null suggestion leaves hint null, so the generic line below is shown and the big text
      // gets no prefix.
      BedtimeSuggestion suggestion = ReminderScheduler.INSTANCE.computeBedtimeSuggestion(context);
      String hint = null;
      if (suggestion != null) {
         // For example, hour 22 and minute 5 are zero-padded to "22:05" in the sentence.
         String format = "按你近 7 晚的入睡时间，建议 %02d:%02d 熄灯";
         hint = String.format(format, suggestion.hour, suggestion.minute);
      }

      String contentText;
      if (hint != null) {
         contentText = hint;
      } else {
         contentText = "开始今晚的睡前流程吧";
      }

      String bigTextRaw = "点开可以直接开始今晚的流程。";
      // With a hint, the big text becomes the hint, then "。", then the fixed instruction. Without
      // one, it is only the instruction.
      String bigTextPrefix = hint != null ? hint.concat("。") : "";

      NotificationCompat.Builder notif = (new NotificationCompat.Builder(context, "sleep_reminder_v2")).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("该准备睡了").setContentText(contentText).setStyle((new NotificationCompat.BigTextStyle()).bigText(bigTextPrefix.concat(bigTextRaw))).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_ALARM).setAutoCancel(true).setContentIntent(contentIntent).addAction(0, "停止响铃", dismissPending);

      try {
         // Posted under the same id the dismiss receiver cancels. A failure to post is ignored so
         // the rescheduling below still runs.
         NotificationManagerCompat.from(context).notify(20261009, notif.build());
      } catch (Throwable ignored) {
      }

      ReminderScheduler.alarmScheduler.scheduleNextWake(context);
      long nowMs = System.currentTimeMillis();
      SharedPreferences prefs = PrefsHolder.prefs;
      // The firing time is stored in milliseconds before rescheduleAll runs.
      prefs.edit().putLong("remind_last_fired_at", nowMs).apply();
      ReminderScheduler.INSTANCE.rescheduleAll(context);
   }
}
