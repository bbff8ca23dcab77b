package ads.loader;

import android.content.Context;

import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.ww;
import com.google.android.gms.internal.ads.xy;

import adclient.ClientSettings;
import adclient.SignalGenerator;

import adutil.TaskExecutor;

import app.ads.AdRequestHolder;
import app.ads.AdRequestInfo;

/** Entry point for loading ads. */
public class AdLoader {

    /**
     * Read only by getSignal; the static load path never uses this field.
     */
    private final SignalGenerator signals;

    public AdLoader(SignalGenerator signals) {
        this.signals = signals;
    }

    /**
     * Loads an ad.
     *
     * @param context app context
     * @param adRequestInfo info passed to the loader
     * @param signals holder of the ad request, may be null
     * @param callback to receive the result
     */
    public static void load(
            Context context,
            AdRequestInfo adRequestInfo,
            AdRequestHolder signals,
            AdLoadCallback callback) {
        // The public path always passes a null signal string, and signals may be null, which
        // loadInternal turns into a null request.
        loadInternal(context, adRequestInfo, signals, /* signal= */ null, callback);
    }

    public String getSignal() {
        return signals.generate();
    }

    private static void loadInternal(
            Context context,
            AdRequestInfo adRequestInfo,
            AdRequestHolder signalsHolder,
            String signal,
            AdLoadCallback callback) {
        // Runs on every load, on the caller's thread, before either flag is read.
        ww.a(context);

        // Both flags must be true to load on the executor. The Boolean casts unbox, so a null flag
        // value throws here.
        if ((Boolean) xy.j.e()
                && (Boolean) ClientSettings.getFlags().getBoolean(ww.Fb)) {
            // Loads the ad on the executor.
            TaskExecutor.executor.execute(
                    new AdLoadTask(context, adRequestInfo, signalsHolder, signal, callback));
            // Return so the ad is not also loaded inline.
            return;
        }

        // Loads ad on the same thread.
        new sd0(
                        context,
                        adRequestInfo,
                        signalsHolder == null ? null : signalsHolder.getAdRequest(),
                        signal)
                .b(callback);
    }
}
