package common;

import android.content.Context;

import java.util.LinkedHashMap;

public final class SampleCache {
    // Sample file name to its bytes, filled by WarmupTask
    public static final LinkedHashMap<String, byte[]> cache = new LinkedHashMap<>();
    public static Context context;
}
