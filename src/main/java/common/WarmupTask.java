/*
 * Lists assets/samples and reads whole files, in listing order, into SampleCache.cache keyed by
 * file name, stopping after limit files; a limit of 0 or less loads nothing. Each put locks the
 * shared map. An IOException, from listing or from any file, ends the run, keeps what was already
 * cached and is only logged.
 */
package common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

// Loads up to limit of the sound samples the app ships in assets/samples into SampleCache
public final class WarmupTask implements Runnable {
    private final Context context;
    private final int limit;

    public WarmupTask(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    @Override
    public void run() {
        AssetManager assets = context.getAssets();
        try {
            String[] names = assets.list("samples");
            for (int i = 0; names != null && i < names.length && i < limit; i++) {
                try (InputStream in = assets.open("samples/" + names[i])) {
                    byte[] data = in.readAllBytes();
                    synchronized (SampleCache.cache) {
                        SampleCache.cache.put(names[i], data);
                    }
                }
            }
        } catch (IOException e) {
            Logger.error("sample warm-up failed: " + e);
        }
    }
}
