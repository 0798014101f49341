/*
 * Gson TypeToken subclass that keeps List<? extends MorningJournalEntry> readable at runtime.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import core.MorningJournalEntry;

public final class MorningJournalStoreLoadToken extends TypeToken<List<? extends MorningJournalEntry>> {
}
