// Stand-in for the ad SDK's initialisation status: the stand-in SDK has no adapters to report.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
