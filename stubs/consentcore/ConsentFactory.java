// Stand-in for the consent service: its manager and loader. Consent is kept in the app's own
// preferences; the status is REQUIRED until a form has been shown, then NOT_REQUIRED.
package consentcore;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.consent.ConsentForm;
import ads.consent.ConsentFormParams;
import ads.consent.ConsentInfo;
import ads.consent.ConsentManager;
import ads.consent.ConsentSdk;

public final class ConsentFactory implements ConsentManager {

    private static ConsentFactory instance;
    private final Context context;

    private ConsentFactory(Context context) {
        this.context = context;
    }

    public static synchronized ConsentFactory get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new ConsentFactory(app);
        }
        return instance;
    }

    public ConsentManager getManager() {
        return this;
    }

    public ConsentFactory getLoader() {
        return this;
    }

    public void requestInfo(ConsentSdk.ConsentInfoCallback infoCallback,
                            ConsentSdk.ConsentLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new ConsentForm()));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getConsentStatus() {
        return (ConsentForm.timesShown(context) > 0 ? ConsentState.NOT_REQUIRED : ConsentState.REQUIRED).ordinal();
    }

    @Override
    public void loadConsentForm(Activity activity, ConsentFormParams params,
                                ConsentFormCallback formCallback, ConsentUpdateCallback updateCallback) {
        new ConsentInfo.Builder(activity).build();
        new Handler(Looper.getMainLooper()).post(formCallback::onFormDismissed);
    }
}
