// Stand-in for what the consent service hands the info callback: the stand-in never fails.
package ads.consent;

public final class ConsentInfoResult {
}
