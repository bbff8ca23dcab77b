// Stand-in for the ad SDK's interstitial load callback.
package interstitial;

import app.ads.LoadAdError;

public abstract class AppInterstitialLoadCallback {

    public void onAdLoaded(AppInterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
