// Stand-in for the ad SDK's ad format.
package app.ads;

public enum AdRequestInfo {
    BANNER,
    INTERSTITIAL
}
