package ads.consent;

import android.content.Context;

import consentcore.ConsentFactory;

/** Static entry points for consent handling. */
public abstract class ConsentSdk {

    /** Listener for consent info updates. */
    public interface ConsentInfoCallback {

        void onConsentInfoUpdated(ConsentInfoResult info);
    }

    /** Listener that receives a consent form. */
    public interface ConsentLoadCallback {

        void onLoaded(ConsentForm form);
    }

    /**
     * Requests a consent info update.
     *
     * @param context the application context
     * @param infoCallback info callback
     * @param callback load callback
     */
    public static void requestConsentInfoUpdate(
            Context context, ConsentInfoCallback infoCallback, ConsentLoadCallback callback) {
        // Nothing is returned; results arrive only through the two callbacks. Each call looks up
        // ConsentFactory for this context.
        ConsentFactory.get(context).getLoader().requestInfo(infoCallback, callback);
    }

    /**
     * Returns the manager for consent related functionality.
     *
     * @param context application context
     * @return the manager instance
     */
    public static ConsentManager getConsentManager(Context context) {
        // Same factory lookup as requestConsentInfoUpdate.
        return ConsentFactory.get(context).getManager();
    }
}
