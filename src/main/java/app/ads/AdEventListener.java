/*
 * Callback base where only onAdLoaded must be overridden; every other ad event hook defaults to
 * doing nothing.
 */
package app.ads;

public abstract class AdEventListener {

    public abstract void onAdLoaded(LoadResult ad);


    public void onAdFailedToLoad(LoadAdError error) {

    }

    public void onAdOpened() {

    }

    public void onAdLeftApplication() {

    }

    public void onAdClosed() {

    }

    public void onAdClicked() {

    }

    public void onAdImpression() {

    }

    public void onAdRefreshed() {

    }

}
