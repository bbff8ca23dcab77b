package app.ads;

import com.google.android.gms.internal.ads.yd0;

/**
 * Loads an ad into the view when run. Only IllegalStateException is caught and passed to yd0;
 * anything else still propagates.
 */
public final class LoadAdTask implements Runnable {

  public final BaseAdView adView;
  public final AdRequestHolder request;

  /**
   * Constructs a new task to load an ad.
   *
   * @param baseAdView the {@link BaseAdView} to load the ad
   * @param adRequest  information from the overall ad request
   */
  public LoadAdTask(final BaseAdView baseAdView, final AdRequestHolder adRequest) {
    this.adView = baseAdView;
    this.request = adRequest;
  }

  @Override
  public final void run() {
    try {
      // The request data is read when the task runs, not when it is constructed.
      this.adView.adImpl.loadAd(this.request.adRequest);
    } catch (final IllegalStateException e) {
      yd0.c(this.adView.getContext())
          .b(e, "BaseAdView.loadAd");
    }
  }
}
