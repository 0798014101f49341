/*
 * The sleep logs, kept in the app prefs as JSON and read back with Gson and SleepStoreLogsToken.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import core.PrefsHolder;
import core.SleepLog;

public final class SleepStore {
   private static final Gson gson = new Gson();

   public static List<SleepLog> logs() {
      String json = PrefsHolder.prefs.getString("sleep_logs", null);
      List<SleepLog> logs = json == null ? null : gson.fromJson(json, new SleepStoreLogsToken().getType());
      return logs != null ? logs : new ArrayList<>();
   }

   public static void addLog(SleepLog log) {
      List<SleepLog> logs = new ArrayList<>(logs());
      logs.add(log);
      PrefsHolder.prefs.edit().putString("sleep_logs", gson.toJson(logs)).apply();
   }
}
