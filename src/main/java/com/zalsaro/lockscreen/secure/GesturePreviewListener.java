package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;
import com.utils.DensityUtils;

/**
 * Listener for the gesture-setup screen; each value of the int argument drives a different step of
 * recording a new gesture.
 */
final class GesturePreviewListener implements GestureCallbackListener
{

    final GestureActivity activity;

    GesturePreviewListener(GestureActivity gestureactivity)
    {
        super();
        activity = gestureactivity;
    }

    @Override
    public final void onGesturePerformed(Gesture gesture, int i)
    {
        // Only this branch saves the gesture and ends the activity with RESULT_OK, passing
        // gestureState back in the result intent.
        if (i == 2)
        {
            // Gesture confirmed: store it and hand the state back
            SettingsActivity.saveGesture(activity, gesture);
            Intent intent = new Intent();
            intent.putExtra("extra.GESTURE_STATE", activity.gestureState);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        {
            // Value 1 with no password icon shown falls through and does nothing.
            if (i == 1 && activity.passwordIcon != null)
            {
                activity.removePasswordIcon();
                return;
            }
            if (i == 0)
            {
                // First gesture drawn: show a preview of it next to a delete button
                RelativeLayout relativelayout = (RelativeLayout)activity.findViewById(ViewIdResources.fits_system_windows);
                // Edge of the square preview in pixels; at density 2.0, 48dp gives 96px.
                int j = (int)DensityUtils.dpToPx(48F, activity);
                RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(j, j);
                layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.extraIcon = new ImageView(activity);
                activity.extraIcon.setId(ViewIdResources.new_gesture_preview);
                // The bitmap stroke is 8dp wide and uses the gesture color from settings.
                activity.extraIcon.setImageBitmap(gesture.toBitmap(j, j, (int)DensityUtils.dpToPx(8F, activity), SettingsActivity.getGestureColor(activity)));
                relativelayout.addView(activity.extraIcon, layoutparams);
                RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(j, j);
                // The delete icon sits right of the preview; the preview must carry its ID before
                // this layout runs.
                layoutparams1.addRule(RelativeLayout.RIGHT_OF, ViewIdResources.new_gesture_preview);
                layoutparams1.addRule(RelativeLayout.ALIGN_TOP, ViewIdResources.new_gesture_preview);
                activity.gestureIcon = new ImageView(activity);
                activity.gestureIcon.setImageResource(DrawableResources.delete);
                // Clicks on the delete icon go to the activity itself.
                activity.gestureIcon.setOnClickListener(activity);
                relativelayout.addView(activity.gestureIcon, layoutparams1);
                return;
            }
        }
    }

    @Override
    public final void onGestureStateChanged(int i)
    {
        if (activity.soundPlayer != null)
        {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
        // The password option is added only on value 1, only while no password icon exists, and
        // only when a recovery password is saved.
        if (i == 1 && activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null)
        {
            GestureActivity.showPasswordIcon(activity);
        }
    }
}
