/*
 * Null-safe equality: two nulls are equal, otherwise first.equals decides.
 */
package core;

public final class Strings {

   public static boolean areEqual(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }
}
