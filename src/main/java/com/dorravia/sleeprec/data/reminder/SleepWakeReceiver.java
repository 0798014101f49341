/*
 * Posts the wake-up notification when the SLEEP_WAKE broadcast arrives, then re-arms the wake
 * alarms. Cycle statistics from ReminderScheduler are used only when
 * DeviceChecks.supportsWakeCycles allows it. Without them, a plain "window reached" text fills
 * both the short and the big text. The notification opens MainActivity on tap and carries a 停止响铃
 * action that goes to SleepReminderDismissReceiver with the SLEEP_WAKE_DISMISS action. After
 * posting, it calls scheduleNextWake and then scheduleWakeWindow.
 */
package com.dorravia.sleeprec.data.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorravia.sleeprec.MainActivity;
import com.dorravia.sleeprec.R;

import core.DeviceChecks;
import core.ReminderScheduler;
import core.SleepCycleStats;
import core.Strings;
import core.TextFormat;

@StabilityInferred(parameters = 0)
public final class SleepWakeReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {
      if (!Strings.areEqual(intent.getAction(), "com.dorravia.sleeprec.action.SLEEP_WAKE")) {
         return;
      }

      NotificationManager nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Unlike the bedtime channel, this one keeps its badge off. No older channel is deleted
      // first.
      NotificationChannel channel = new NotificationChannel("sleep_wake_v1", "智能唤醒", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("在你设定的起床窗口内，挑一个睡满整数个睡眠周期的时刻叫你");
      channel.setSound(null, null);
      channel.enableVibration(true);
      channel.setShowBadge(false);
      nm.createNotificationChannel(channel);
      // Stats stay null on devices that fail the check, and also whenever computeWakeCycleStats
      // itself returns null. Either way the fallback text is used.
      SleepCycleStats stats = DeviceChecks.supportsWakeCycles() ? ReminderScheduler.computeWakeCycleStats(context) : null;
      Intent activityIntent = new Intent(context, MainActivity.class);
      activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      PendingIntent contentIntent = PendingIntent.getActivity(context, 20261011, activityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      Intent dismissIntent = new Intent(context, SleepReminderDismissReceiver.class);
      dismissIntent.setAction("com.dorravia.sleeprec.action.SLEEP_WAKE_DISMISS");
      PendingIntent dismissPending = PendingIntent.getBroadcast(context, 20261012, dismissIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
      String bigText;
      if (stats != null) {
         // TextFormat.surround builds the long explanation from stats.cycles and the two phrases.
         // The text states that the count is estimated from sleep duration.
         bigText = TextFormat.surround(stats.cycles, "按 90 分钟睡眠周期推算，你刚好睡满 ", " 个周期。这是按时长推算的，不是监测到你在浅睡。");
      } else {
         bigText = "到起床窗口了。";
      }

      String contentText;
      if (stats != null) {
         contentText = TextFormat.surround(stats.cycles, "睡满 ", " 个睡眠周期，现在醒来最不容易昏沉");
      } else {
         contentText = bigText;
      }

      NotificationCompat.Builder notif = (new NotificationCompat.Builder(context, "sleep_wake_v1")).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("该起床了").setContentText(contentText).setStyle((new NotificationCompat.BigTextStyle()).bigText(bigText)).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_ALARM).setAutoCancel(true).setContentIntent(contentIntent).addAction(0, "停止响铃", dismissPending);

      try {
         // Posted under id 20261010, the id the dismiss receiver cancels for SLEEP_WAKE_DISMISS. A
         // failure to post is ignored.
         NotificationManagerCompat.from(context).notify(20261010, notif.build());
      } catch (Throwable ignored) {
      }

      ReminderScheduler.alarmScheduler.scheduleNextWake(context);
      ReminderScheduler.scheduleWakeWindow(context);
   }
}
