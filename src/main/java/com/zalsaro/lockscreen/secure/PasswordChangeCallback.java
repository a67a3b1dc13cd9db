package com.zalsaro.lockscreen.secure;

import qlocker.common.passcode.PasscodeState;

final class PasswordChangeCallback extends PasswordCallbackBase
{

    final PasswordActivity activity2;

    private PasswordChangeCallback(PasswordActivity passwordactivity)
    {
        super(passwordactivity, (byte)0);
        activity2 = passwordactivity;
    }

    PasswordChangeCallback(PasswordActivity passwordactivity, byte byte1)
    {
        this(passwordactivity);
    }

    @Override
    public final void onPasscodeEntered(String s, PasscodeState state)
    {
        // Only CONFIRM saves the password and ends the activity with RESULT_OK.
        if (state == PasscodeState.CONFIRM)
        {
            SettingsActivity.savePassword(activity2, s);
            activity2.setResult(-1);
            activity2.finish();
        } else
        {
            // CHANGE removes the gesture icon if one is shown; other states do nothing.
            if (state == PasscodeState.CHANGE && activity2.gestureIcon != null)
            {
                activity2.removeGestureIcon();
                return;
            }
        }
    }

    @Override
    public final void onPasscodeStateChanged(PasscodeState state)
    {
        // The error sound plays before the gesture icon check.
        super.onPasscodeStateChanged(state);
        // The null check keeps showGestureIcon from running while the icon is shown; gestures must
        // also be enabled.
        if (state == PasscodeState.CHANGE && activity2.gestureIcon == null && SettingsActivity.isGestureEnabled(activity2))
        {
            PasswordActivity.showGestureIcon(activity2);
        }
    }
}
