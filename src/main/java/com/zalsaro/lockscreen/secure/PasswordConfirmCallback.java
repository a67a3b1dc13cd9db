package com.zalsaro.lockscreen.secure;

import qlocker.common.passcode.PasscodeState;

/**
 * Ends the activity with RESULT_OK on any entered passcode; the text and state are ignored.
 */
final class PasswordConfirmCallback extends PasswordCallbackBase
{

    final PasswordActivity activity3;

    private PasswordConfirmCallback(PasswordActivity passwordactivity)
    {
        super(passwordactivity, (byte)0);
        activity3 = passwordactivity;
    }

    PasswordConfirmCallback(PasswordActivity passwordactivity, byte byte1)
    {
        this(passwordactivity);
    }

    @Override
    public final void onPasscodeEntered(String s, PasscodeState state)
    {
        activity3.setResult(-1);
        activity3.finish();
    }
}
