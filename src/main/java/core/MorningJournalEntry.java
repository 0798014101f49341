package core;

// Stored in the sleep data; only its Gson token names it
public final class MorningJournalEntry {
}
