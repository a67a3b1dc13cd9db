// Replacement for the lock-screen library's theme: full-screen, without a title, as the lock screen.
package qlocker.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class ThemeApplier {
    private ThemeApplier() {
    }

    /** Call before setContentView. */
    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
