// Stand-in for the ad SDK's full-screen ad callback.
package app.ads;

public interface InterstitialShowCallback {

    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();
}
