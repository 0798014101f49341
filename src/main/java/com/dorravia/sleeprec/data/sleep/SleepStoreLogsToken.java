/*
 * Gson TypeToken subclass carrying List<? extends SleepLog> for typed deserialisation.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.SleepLog;

public final class SleepStoreLogsToken extends TypeToken<List<? extends SleepLog>> {
}
