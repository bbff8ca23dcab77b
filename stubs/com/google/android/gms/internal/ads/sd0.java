// Stand-in for the ad SDK's signal request: it answers with a signal made from its inputs.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.loader.AdLoadCallback;
import app.ads.AdRequestInfo;
import client.AdRequestData;

public final class sd0 {

    private final Context context;
    private final AdRequestInfo adRequestInfo;
    private final AdRequestData request;
    private final String key;

    public sd0(Context context, AdRequestInfo adRequestInfo, AdRequestData request, String key) {
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.request = request;
        this.key = key;
    }

    public void b(AdLoadCallback callback) {
        callback.onSuccess(context.getPackageName() + ";" + adRequestInfo + ";"
                + (request == null ? "" : request.extras.keySet()) + ";" + key);
    }
}
