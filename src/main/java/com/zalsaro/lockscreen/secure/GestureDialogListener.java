/*
 * Starts gesture creation from the settings screen when the dialog's positive button is pressed,
 * so the result comes back to that same activity.
 */
package com.zalsaro.lockscreen.secure;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * First-run prompt: OK opens gesture creation (state 0) for request 512011; Cancel does nothing.
 */
final class GestureDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final SettingsActivity activity;

    GestureDialogListener(SettingsActivity settingsactivity)
    {
        super();
        activity = settingsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which)
    {
        // Any other button, negative or neutral, falls through and starts nothing.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            Intent intent = new Intent(activity, GestureActivity.class);
            intent.putExtra("extra.GESTURE_STATE", 0);
            activity.startActivityForResult(intent, 512011);
        }
    }
}
