// Stand-in for one of the ad SDK's feature flags: off unless set.
package com.google.android.gms.internal.ads;

public final class xy {

    public static final xy j = new xy();

    private boolean value;

    public Object e() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
