// Stand-in for the ad client's request data, made from a built request.
package client;

import android.os.Bundle;

public final class AdRequestData {

    public final Bundle extras;
    public final String contentUrl;

    public AdRequestData(Bundle extras, String contentUrl) {
        this.extras = extras;
        this.contentUrl = contentUrl;
    }
}
