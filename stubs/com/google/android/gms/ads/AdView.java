// Stand-in for the ad service's banner view: ads are not rebuilt here, so it shows a plain
// placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String adUnitId) {
        super(context);
        setContentDescription(adUnitId);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void pause() {
        setText("Ad (paused)");
    }

    public void resume() {
        setText("Ad");
    }
}
