// Replacement for the lock-screen library's notification setting: the "notification" value that
// the settings screen shows.
package qlocker.common.utils;

import android.content.Context;

public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static boolean isEnabled(Context context) {
        return PreferenceUtils.getBoolean(context, "notification", false);
    }

    public static void setEnabled(Context context, boolean enabled) {
        PreferenceUtils.getPreferences(context).edit().putBoolean("notification", enabled).commit();
    }
}
