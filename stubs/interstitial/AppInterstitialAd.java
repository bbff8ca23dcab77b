// Stand-in for the ad SDK's interstitial: every load is filled, and a show reports itself shown
// and then dismissed, on the main thread, to the callback set by then.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdRequestHolder;
import app.ads.InterstitialShowCallback;

public final class AppInterstitialAd {

    private InterstitialShowCallback showCallback;

    public static void load(Context context, String adUnitId, AdRequestHolder adRequest,
                            AppInterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppInterstitialAd()));
    }

    public void setShowCallback(InterstitialShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showCallback != null) {
                showCallback.onAdShown();
                showCallback.onAdDismissed();
            }
        });
    }
}
