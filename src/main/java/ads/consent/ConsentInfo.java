/*
 * Holds a consent status and a required flag, both fixed once by Builder.build; the builder's
 * status starts at 0 and is copied into the new instance.
 */
package ads.consent;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import consentcore.DebugSettings;
import consentcore.DeviceIdUtil;

/** Consent info. */
public class ConsentInfo {

    private final boolean required;
    private final int status;

    ConsentInfo(boolean required, ConsentInfo.Builder builder) {
        this.required = required;
        this.status = builder.status;
    }

    /** Returns the status taken from the builder. */
    public int getStatus() {
        return status;
    }

    /** Returns the flag computed when the info was built. */
    public boolean isRequired() {
        return required;
    }

    public static class Builder {
        private final List testDeviceIds = new ArrayList<>();
        private final Context context;
        private boolean forceDebug;
        private int status = 0;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ConsentInfo build() {
            // The checks run in order and stop at the first true one: DebugSettings.check(true),
            // then the list holding this device's hashed id, then forceDebug.
            boolean isDebug =
                    DebugSettings.check(true)
                            || testDeviceIds.contains(DeviceIdUtil.hashedId(context))
                            || forceDebug;
            return new ConsentInfo(isDebug, this);
        }
    }
}
