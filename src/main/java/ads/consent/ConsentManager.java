package ads.consent;

import android.app.Activity;

/** Manages consent status on the device. */
public interface ConsentManager {

    /**
     * Form dismissal and consent updates arrive through separate callbacks passed to
     * loadConsentForm.
     */
    interface ConsentFormCallback {

        void onFormDismissed();
    }

    interface ConsentUpdateCallback {

        void onUpdate(ConsentForm form);
    }

    enum ConsentState {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    boolean isAvailable();

    /**
     * The status is a plain int, not a ConsentState value.
     */
    int getConsentStatus();

    /**
     * Loads the form for the user to update their consent.
     *
     * @param activity the activity context to display the form
     * @param params includes form details
     * @param formCallback form callback
     * @param updateCallback update callback
     */
    void loadConsentForm(
            Activity activity,
            ConsentFormParams params,
            ConsentFormCallback formCallback,
            ConsentUpdateCallback updateCallback);
}
