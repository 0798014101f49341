/*
 * Turns a colour string into an ARGB int through Android's Color.parseColor.
 */
package com.lorradex.util;

import android.graphics.Color;

public final class ColorUtils {

    // #RRGGBB or #AARRGGBB
    public static int parseColor(String value) {
        return Color.parseColor(value);
    }
}
