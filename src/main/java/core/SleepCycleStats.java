/*
 * Whole 90-minute cycle count, at least one from computeWakeCycleStats.
 */
package core;

public final class SleepCycleStats {
   public final int cycles;

   public SleepCycleStats(int cycles) {
      this.cycles = cycles;
   }
}
