/*
 * Turns a chosen dialog item into a password length, saves it and applies it to the open passcode
 * input.
 */
package com.zalsaro.lockscreen.secure;

import android.content.DialogInterface;

final class PasswordDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final PasswordActivity activity;

    PasswordDialogListener(PasswordActivity passwordactivity)
    {
        super();
        activity = passwordactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The first item stands for a length of 4
        i += 4;
        // Example: item index 2 gives a length of 6, which is both stored and set on the input.
        SettingsActivity.savePasswordLength(i, activity);
        activity.passcodeView.input.setLength(i);
    }
}
