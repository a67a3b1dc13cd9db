// Replacement for the helper library's display and store helpers, written from their callers.
package com.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Opens the store page of the given package. */
    public static void openStorePage(String packageName, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
