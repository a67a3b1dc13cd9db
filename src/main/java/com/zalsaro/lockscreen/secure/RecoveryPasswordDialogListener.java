/*
 * Starts recovery password creation from the settings screen on the dialog's positive button, so
 * the password screen's result comes back to that activity.
 */
package com.zalsaro.lockscreen.secure;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Recovery password prompt: OK opens password creation (state 0) for request 512012; Cancel does
 * nothing.
 */
final class RecoveryPasswordDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final SettingsActivity activity;

    RecoveryPasswordDialogListener(SettingsActivity settingsactivity)
    {
        super();
        activity = settingsactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            Intent intent = new Intent(activity, PasswordActivity.class);
            intent.putExtra("extra.PASSWORD_STATE", 0);
            // The result reaches the settings activity tagged with 512012, which tells it apart
            // from gesture creation's 512011.
            activity.startActivityForResult(intent, 512012);
        }
    }
}
