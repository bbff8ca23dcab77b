// Stand-in for the ad SDK's initialiser: it has nothing to start, so it completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public static void a(Context context, o1.c_2 listener) {
        listener.a(new o1.b_2());
    }
}
