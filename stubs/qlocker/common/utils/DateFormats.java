// Replacement for the lock-screen library's date formats: the patterns the editor offers, by index.
package qlocker.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormats {
    static final String[] PATTERNS = {"EEEE, MMMM d", "EEE, MMM d", "d MMMM yyyy", "yyyy-MM-dd"};

    private DateFormats() {
    }

    /** Today's date in each format, as the editor's spinner lists them. */
    public static String[] getFormats(Context context) {
        Date now = new Date();
        String[] formats = new String[PATTERNS.length];
        for (int i = 0; i < PATTERNS.length; i++) {
            formats[i] = format(i, now);
        }
        return formats;
    }

    /** The date in the format that the stored index picks; an unknown index picks the first. */
    static String format(int index, Date date) {
        String pattern = index >= 0 && index < PATTERNS.length ? PATTERNS[index] : PATTERNS[0];
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
