package com.zalsaro.lockscreen.secure.gesture;

import android.gesture.Gesture;

/**
 * Changing the gesture: the current gesture first (step 1), then a new one as in create mode.
 */
public final class GestureChangeMode extends GestureOverlayBinder.VerifyMode
{

    public GestureChangeMode(GestureOverlayBinder binder, GestureCallbackListener listener)
    {
        super(binder, listener, "Draw your current gesture");
    }

    @Override
    void onMatch(Gesture gesture)
    {
        listener.onGesturePerformed(gesture, 1);
        binder.startCreate(listener);
    }
}
