// Stand-in for the ad client's signal source, which AdLoader's caller hands in.
package adclient;

public interface SignalGenerator {

    String generate();
}
