// Replacement for the lock-screen library's free-edition banner: puts the ad banner stand-in under
// an activity's present content.
package qlocker.common.free;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.utils.DensityUtils;

public final class BannerUtils {
    private BannerUtils() {
    }

    /** The activity's present content with a banner under it, to be set as its content. */
    public static View wrapWithBanner(Activity activity, String adUnitId) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View present = content.getChildAt(0);
        content.removeView(present);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(present, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(new AdView(activity, adUnitId), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) DensityUtils.dpToPx(50, activity)));
        return layout;
    }

    /** The banner that wrapWithBanner added, or null. */
    public static AdView findBanner(Activity activity) {
        View wrapper = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (wrapper instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) wrapper;
            View last = layout.getChildAt(layout.getChildCount() - 1);
            if (last instanceof AdView) {
                return (AdView) last;
            }
        }
        return null;
    }
}
