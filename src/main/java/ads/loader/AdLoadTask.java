/*
 * Bundles everything one ad load needs so the load can run later, on the executor; run does the
 * same work as the direct path in AdLoader, taking the request out of the holder only when it
 * runs.
 */
package ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.sd0;

import app.ads.AdRequestHolder;
import app.ads.AdRequestInfo;

/** Runnable for ad loading. */
public final class AdLoadTask implements Runnable {

    public final Context context;
    public final AdRequestInfo adRequestInfo;
    public final AdRequestHolder signalsProvider;
    public final String key;
    public final AdLoadCallback loadListener;

    public AdLoadTask(
            Context context,
            AdRequestInfo adRequestInfo,
            AdRequestHolder signalsProvider,
            String key,
            AdLoadCallback loadListener) {
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.signalsProvider = signalsProvider;
        this.key = key;
        this.loadListener = loadListener;
    }

    @Override
    public final void run() {
        // A null holder becomes a null request rather than an error; the other values go to sd0
        // unchanged, and b receives the listener.
        new sd0(
                        context,
                        adRequestInfo,
                        signalsProvider == null ? null : signalsProvider.getAdRequest(),
                        key)
                .b(loadListener);
    }
}
