/*
 * Gson TypeToken subclass carrying List<? extends SleepSession> for typed deserialisation.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.SleepSession;

public final class SleepStoreSessionsToken extends TypeToken<List<? extends SleepSession>> {
}
