// Stand-in for the ad SDK's load callback: it receives the signal of a load.
package ads.loader;

public interface AdLoadCallback {

    void onSuccess(String signal);
}
