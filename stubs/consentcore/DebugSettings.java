// Stand-in for the consent service's debug check: an emulator build counts as a debug device.
package consentcore;

import android.os.Build;

public final class DebugSettings {

    public static boolean check(boolean allowEmulator) {
        return allowEmulator && Build.FINGERPRINT.startsWith("generic");
    }
}
