package app.ads;

import com.google.android.gms.internal.ads.yd0;

/**
 * Destroys the ad view when run. Only IllegalStateException is caught and passed to yd0 with the
 * label.
 */
public final class DestroyTask implements Runnable {

  public final BaseAdView adView;

  /**
   * Constructs a new task to destroy an ad view.
   *
   * @param baseAdView The {@link BaseAdView} to destroy.
   */
  public DestroyTask(final BaseAdView baseAdView) {
    this.adView = baseAdView;
  }

  @Override
  public final void run() {
    try {
      this.adView.adImpl.destroy();
    } catch (final IllegalStateException e) {
      yd0.c(this.adView.getContext())
          .b(e, "BaseAdView.destroy");
    }
  }
}
