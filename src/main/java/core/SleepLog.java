package core;

public final class SleepLog {
   // When the night's routine started, in epoch milliseconds
   public final long bedtimeAt;

   public SleepLog(long bedtimeAt) {
      this.bedtimeAt = bedtimeAt;
   }
}
