// Stand-in for the ad SDK's initialisation status: the stand-in SDK has no adapters to report.
package o1;

public final class b_2 {
}
