/*
 * Joins before, the value and after: surround(7, "(", ")") gives "(7)".
 */
package core;

public final class TextFormat {

   public static String surround(int value, String before, String after) {
      return before + value + after;
   }
}
