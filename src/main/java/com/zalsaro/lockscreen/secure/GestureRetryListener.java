/*
 * Routes gesture callbacks to GestureActivity. A performed gesture ends through
 * finishWithGestureState. Every state change plays the error sound and, when a password exists and
 * no icon is shown yet, adds the password icon.
 */
package com.zalsaro.lockscreen.secure;

import android.gesture.Gesture;
import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;

public final class GestureRetryListener
    implements GestureCallbackListener
{

    final GestureActivity activity;

    public GestureRetryListener(GestureActivity gestureactivity)
    {
        super();
        activity = gestureactivity;
    }

    @Override
    public final void onGesturePerformed(Gesture gesture, int step)
    {
        // The step is not checked; any performed gesture finishes.
        activity.finishWithGestureState();
    }

    @Override
    public final void onGestureStateChanged(int step)
    {
        if (activity.soundPlayer != null)
        {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
        // Unlike GesturePreviewListener, the step is not checked, so the icon can appear after any
        // state change.
        if (activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null)
        {
            GestureActivity.showPasswordIcon(activity);
        }
    }
}
