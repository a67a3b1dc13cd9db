/*
 * Handles gesture callbacks for GestureActivity while a new gesture is drawn and confirmed,
 * keeping its UI state in fields of the activity. Step 0 adds a preview of the drawn gesture and a
 * delete button. Step 1 removes the password icon if one is shown, and step 2 saves the gesture
 * and finishes. State changes play the error sound. At step 1, with a password set, they also show
 * the password icon, but only once.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;
import com.utils.DensityUtils;

final class GesturePreviewListener implements GestureCallbackListener
{

    /**
     * Activity whose passwordIcon, previewIcon, deleteIcon, soundPlayer and gestureState fields
     * this listener reads and writes.
     */
    final GestureActivity activity;

    GesturePreviewListener(GestureActivity gestureactivity)
    {
        super();
        activity = gestureactivity;
    }

    @Override
    public final void onGesturePerformed(Gesture gesture, int step)
    {
        // Only this branch saves the gesture and ends the activity with RESULT_OK, passing
        // gestureState back in the result intent.
        if (step == 2)
        {
            // Gesture confirmed: store it and hand the state back
            SettingsActivity.saveGesture(activity, gesture);
            Intent intent = new Intent();
            intent.putExtra("extra.GESTURE_STATE", activity.gestureState);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        {
            // At step 1 with a password icon present, the icon is removed and the method returns.
            // At step 1 without an icon, the step-0 test fails and nothing happens.
            if (step == 1 && activity.passwordIcon != null)
            {
                activity.removePasswordIcon();
                return;
            }
            if (step == 0)
            {
                // First gesture drawn: show a preview of it next to a delete button
                RelativeLayout relativelayout = (RelativeLayout)activity.findViewById(ViewIdResources.fits_system_windows);
                // One pixel size shared by both icons and the preview bitmap, so the bitmap fills
                // its view.
                int size = (int)DensityUtils.dpToPx(48F, activity);
                RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(size, size);
                // Pins the preview to the bottom edge; the delete icon follows it through
                // ALIGN_TOP.
                previewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                activity.previewIcon = new ImageView(activity);
                activity.previewIcon.setId(ViewIdResources.new_gesture_preview);
                // Draws the gesture at the view's size, with an 8 dp inset, in the color from
                // settings.
                activity.previewIcon.setImageBitmap(gesture.toBitmap(size, size, (int)DensityUtils.dpToPx(8F, activity), SettingsActivity.getGestureColor(activity)));
                relativelayout.addView(activity.previewIcon, previewParams);
                RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(size, size);
                // The delete icon sits right of the preview; the preview must carry its ID before
                // this layout runs.
                deleteParams.addRule(RelativeLayout.RIGHT_OF, ViewIdResources.new_gesture_preview);
                deleteParams.addRule(RelativeLayout.ALIGN_TOP, ViewIdResources.new_gesture_preview);
                activity.deleteIcon = new ImageView(activity);
                activity.deleteIcon.setImageResource(DrawableResources.delete);
                // The activity itself handles clicks on the delete icon.
                activity.deleteIcon.setOnClickListener(activity);
                relativelayout.addView(activity.deleteIcon, deleteParams);
                return;
            }
        }
    }

    @Override
    public final void onGestureStateChanged(int step)
    {
        // soundPlayer may be null; then no error sound plays.
        if (activity.soundPlayer != null)
        {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
        // The passwordIcon null check keeps the icon from being added twice.
        if (step == 1 && activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null)
        {
            GestureActivity.showPasswordIcon(activity);
        }
    }
}
