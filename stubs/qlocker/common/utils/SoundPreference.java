// Replacement for the lock-screen library's sound choices: a stored choice is a sound's Uri as a
// string, as the framework's RingtonePreference keeps it; "" is the silent choice.
package qlocker.common.utils;

import android.net.Uri;
import android.provider.Settings;

public final class SoundPreference {
    private SoundPreference() {
    }

    public static Uri toLockSoundUri(String stored) {
        return toUri(stored);
    }

    public static Uri toUnlockSoundUri(String stored) {
        return toUri(stored);
    }

    public static Uri toErrorSoundUri(String stored) {
        return toUri(stored);
    }

    /** Nothing stored: the default notification sound; silent: null. */
    private static Uri toUri(String stored) {
        if (stored == null) {
            return Settings.System.DEFAULT_NOTIFICATION_URI;
        }
        return stored.isEmpty() ? null : Uri.parse(stored);
    }
}
