/*
 * Gson TypeToken subclass carrying Map<String, ? extends Float> for typed deserialisation.
 */
package com.dorravia.sleeprec.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class SleepStoreMixerVolumesToken extends TypeToken<Map<String, ? extends Float>> {
}
