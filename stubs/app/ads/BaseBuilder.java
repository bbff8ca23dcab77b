// Stand-in for the ad SDK's request builder base: it holds the request's extras.
package app.ads;

import android.os.Bundle;

public abstract class BaseBuilder {

    final Bundle request = new Bundle();

    public abstract BaseBuilder self();
}
