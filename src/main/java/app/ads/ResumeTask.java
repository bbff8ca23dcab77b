package app.ads;

import com.google.android.gms.internal.ads.yd0;

/**
 * Resumes the ad view when run. Only IllegalStateException is caught and passed to yd0 with the
 * label.
 */
public final class ResumeTask implements Runnable {

  public final BaseAdView adView;

  /**
   * Constructs a new task to resume an ad view.
   *
   * @param baseAdView the {@link BaseAdView} to resume
   */
  public ResumeTask(final BaseAdView baseAdView) {
    this.adView = baseAdView;
  }

  @Override
  public final void run() {
    try {
      this.adView.adImpl.resume();
    } catch (final IllegalStateException e) {
      yd0.c(this.adView.getContext())
          .b(e, "BaseAdView.resume");
    }
  }
}
