// Stand-in for the consent service's form: showing it records consent as given and reports the
// dismissal at once.
package ads.consent;

import android.app.Activity;
import android.content.Context;

public final class ConsentForm {

    private static final String PREFS = "consent";

    public void show(Activity activity, ConsentManager.ConsentFormCallback dismissListener) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("times_shown", timesShown(activity) + 1).commit();
        dismissListener.onFormDismissed();
    }

    public static int timesShown(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("times_shown", 0);
    }
}
