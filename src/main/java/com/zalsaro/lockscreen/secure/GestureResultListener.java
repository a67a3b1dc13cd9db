/*
 * Connects a GestureActivity to gesture callbacks. A performed gesture finishes it, and each state
 * change plays the error sound when a player exists.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.gesture.Gesture;
import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;

/**
 * Any performed gesture ends the activity with RESULT_OK; the step is ignored.
 */
public final class GestureResultListener
    implements GestureCallbackListener
{

    /**
     * Activity that is finished and whose soundPlayer is used.
     */
    final GestureActivity activity;

    public GestureResultListener(GestureActivity gestureactivity)
    {
        super();
        activity = gestureactivity;
    }

    @Override
    public final void onGesturePerformed(Gesture gesture, int step)
    {
        // No intent is attached, so the caller receives RESULT_OK with null data.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onGestureStateChanged(int step)
    {
        // Unlike GestureRetryListener, this listener never offers a password icon.
        if (activity.soundPlayer != null)
        {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
    }
}
