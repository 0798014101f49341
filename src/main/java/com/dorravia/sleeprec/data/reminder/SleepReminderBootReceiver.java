/*
 * Listens for system broadcasts and, for the six actions in the switch, calls
 * ReminderScheduler.INSTANCE.rescheduleAll with the receiving context. A null action, or any other
 * action, leaves the receiver doing nothing.
 */
package com.dorravia.sleeprec.data.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

import core.ReminderScheduler;

@StabilityInferred(parameters = 0)
public final class SleepReminderBootReceiver extends BroadcastReceiver {

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (action != null) {
         // Re-arm the reminders after a reboot, a clock or time zone change, or an app update.
         switch (action) {
            case "android.intent.action.QUICKBOOT_POWERON":
               break;
            case "com.htc.intent.action.QUICKBOOT_POWERON":
               break;
            case "android.intent.action.TIMEZONE_CHANGED":
               break;
            case "android.intent.action.TIME_SET":
               break;
            case "android.intent.action.BOOT_COMPLETED":
               break;
            case "android.intent.action.MY_PACKAGE_REPLACED":
               break;
            // Each listed case only breaks, so all six reach the same reschedule call. Returning
            // here keeps any other broadcast from re-arming reminders.
            default:
               return;
         }

         ReminderScheduler.INSTANCE.rescheduleAll(context);
      }
   }
}
