/*
 * Handles the two 停止响铃 actions posted with the bedtime and wake notifications. It first maps the
 * action to that notification's id. It then tears down the ringing state that ReminderScheduler
 * keeps in static fields: the pending dismiss callback and its handler, the media player, and the
 * wake lock. Finally it cancels the notification. The player, wake lock and cancel steps each
 * swallow their own failure, so one failing step never stops the later ones.
 */
package com.dorravia.sleeprec.data.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationManagerCompat;

import core.ReminderScheduler;

@StabilityInferred(parameters = 0)
public final class SleepReminderDismissReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
         int nid;
         // The hashCode switch only narrows the choice. The equals check inside each case rejects
         // a different string that happens to share the hash.
         switch (action.hashCode()) {
            case -1850330556:
               if (!action.equals("com.dorravia.sleeprec.action.SLEEP_REMIND_DISMISS")) {
                  return;
               }

               // SleepReminderReceiver posts the bedtime notification under this same id, so the
               // cancel below removes it.
               nid = 20261009;
               break;
            case 1520831715:
               if (!action.equals("com.dorravia.sleeprec.action.SLEEP_WAKE_DISMISS")) {
                  return;
               }

               // SleepWakeReceiver posts the wake notification under this same id.
               nid = 20261010;
               break;
            default:
               return;
         }

         // Stop the ringing and release what it holds, then clear the notification.
         if (ReminderScheduler.pendingDismissTask != null) {
            Handler handler = ReminderScheduler.handler;
            if (handler != null) {
               handler.removeCallbacks(ReminderScheduler.pendingDismissTask);
            }
         }

         // Cleared even when no handler existed, so a later dismiss never tries to remove a stale
         // task.
         ReminderScheduler.pendingDismissTask = null;
         ReminderScheduler.handler = null;

         try {
            MediaPlayer player = ReminderScheduler.mediaPlayer;
            if (player != null) {
               if (player.isPlaying()) {
                  player.stop();
               }

               player.release();
            }
         } catch (Throwable ignored) {
         }

         ReminderScheduler.mediaPlayer = null;

         try {
            PowerManager.WakeLock lock = ReminderScheduler.wakeLock;
            // The lock is released only while it is held, so a lock that was already released or
            // never acquired is skipped.
            if (lock != null && lock.isHeld()) {
               lock.release();
            }
         } catch (Throwable ignored) {
         }

         ReminderScheduler.wakeLock = null;

         try {
            NotificationManagerCompat.from(context).cancel(nid);
         } catch (Throwable ignored) {
         }

      }
   }
}
