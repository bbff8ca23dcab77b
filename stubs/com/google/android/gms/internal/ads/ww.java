// Stand-in for the ad SDK's flag registry. Its flags live in memory (ClientSettings), off unless set.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ww {

    /** Key of the setting that, with xy.j, moves loads onto the executor. */
    public static final String Fb = "load_on_executor";

    /** The in-memory flags need no loading, so there is nothing to prepare. */
    public static void a(Context context) {
    }
}
