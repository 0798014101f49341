/*
 * Gson TypeToken subclass carrying List<? extends CaffeineEntry> for reading the stored JSON.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.CaffeineEntry;

public final class SleepStoreCaffeineToken extends TypeToken<List<? extends CaffeineEntry>> {
}
