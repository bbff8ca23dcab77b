// Stand-in for what the ad SDK hands onAdLoaded: the stand-in ad carries nothing more.
package app.ads;

public final class LoadResult {
}
