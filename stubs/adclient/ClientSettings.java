// Stand-in for the ad client's settings: flags kept in memory, off unless set.
package adclient;

import android.os.Bundle;

public final class ClientSettings {

    private static final Bundle flags = new Bundle();

    public static Bundle getFlags() {
        return flags;
    }
}
