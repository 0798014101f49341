/*
 * Gson TypeToken subclass carrying List<? extends BreathPattern> for reading the stored JSON.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.BreathPattern;

public final class SleepStoreBreathPatternsToken extends TypeToken<List<? extends BreathPattern>> {
}
