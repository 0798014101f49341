/*
 * Stand-in for the StringFog runtime, whose library is not to be had here. It decodes nothing: it
 * hands back the bytes it gets as text.
 */
package com.vapro.vae.stringfog;

import java.nio.charset.StandardCharsets;

public final class StringFogRuntime {

    public static String decrypt(byte[] data, String key, String mode) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
