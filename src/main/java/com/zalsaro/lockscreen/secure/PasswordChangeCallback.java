/*
 * Drives password setup in PasswordActivity. An entry in CONFIRM state saves the passcode and ends
 * the activity with RESULT_OK. In CHANGE state the gesture icon is shown on a state change and
 * removed on entry.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;

import qlocker.common.passcode.PasscodeState;

final class PasswordChangeCallback extends PasswordCallbackBase
{

    PasswordChangeCallback(PasswordActivity passwordactivity)
    {
        super(passwordactivity);
    }

    @Override
    public final void onPasscodeEntered(String passcode, PasscodeState state)
    {
        // Only a CONFIRM entry saves; entries in any other state never write the password.
        if (state == PasscodeState.CONFIRM)
        {
            SettingsActivity.savePassword(activity, passcode);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else
        {
            // A CHANGE entry removes the gesture icon if present; entries in any other state do
            // nothing.
            if (state == PasscodeState.CHANGE && activity.gestureIcon != null)
            {
                activity.removeGestureIcon();
                return;
            }
        }
    }

    @Override
    public final void onPasscodeStateChanged(PasscodeState state)
    {
        // Keeps the base error sound ahead of the icon logic.
        super.onPasscodeStateChanged(state);
        // The null check keeps showGestureIcon from running while the icon is shown; gestures must
        // also be enabled.
        if (state == PasscodeState.CHANGE && activity.gestureIcon == null && SettingsActivity.isGestureEnabled(activity))
        {
            PasswordActivity.showGestureIcon(activity);
        }
    }
}
