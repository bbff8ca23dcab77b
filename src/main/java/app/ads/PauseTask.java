package app.ads;

import com.google.android.gms.internal.ads.yd0;

/**
 * Pauses the ad view when run. Only IllegalStateException is caught and passed to yd0 with the
 * label.
 */
public final class PauseTask implements Runnable {

  public final BaseAdView adView;

  /**
   * Constructs a new task to pause an {@link BaseAdView}.
   *
   * @param baseAdView the {@link BaseAdView} to pause
   */
  public PauseTask(final BaseAdView baseAdView) {
    this.adView = baseAdView;
  }

  @Override
  public final void run() {
    try {
      this.adView.adImpl.pause();
    } catch (final IllegalStateException e) {
      yd0.c(this.adView.getContext())
          .b(e, "BaseAdView.pause");
    }
  }
}
