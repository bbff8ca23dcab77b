// Stand-in for the ad SDK's banner view, as the layouts name it; the ad SDK is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.BaseAdView;

public final class AdView extends BaseAdView {

    /**
     * Only this inflating constructor exists here; the real AdView also has one that takes just a
     * Context, for views built in code.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
