// Stand-in for the ad SDK's full-screen ad callback.
package app.ads;

public interface FullScreenContentCallback {

    void onAdShowedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdDismissedFullScreenContent();
}
