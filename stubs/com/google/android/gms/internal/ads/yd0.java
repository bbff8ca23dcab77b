// Stand-in for the ad SDK's error reporter: it logs what the ad view's tasks caught.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class yd0 {

    private final Context context;

    private yd0(Context context) {
        this.context = context;
    }

    public static yd0 c(Context context) {
        return new yd0(context);
    }

    public void b(Throwable error, String label) {
        Log.e("Ads", label + " failed in " + context.getPackageName(), error);
    }
}
