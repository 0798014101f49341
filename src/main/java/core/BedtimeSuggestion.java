/*
 * Clock time from computeBedtimeSuggestion: hour 0–23 and minute 0–59.
 */
package core;

public final class BedtimeSuggestion {
   public final int hour;
   public final int minute;

   public BedtimeSuggestion(int hour, int minute) {
      this.hour = hour;
      this.minute = minute;
   }
}
