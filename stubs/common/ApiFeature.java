// Stand-in for the ad SDK's named, versioned feature.
package common;

public final class ApiFeature {

    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
