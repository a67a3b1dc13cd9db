/*
 * Finishes PasswordActivity with RESULT_OK on any passcode entry, whatever its state; sounds come
 * from the base class.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;

import qlocker.common.passcode.PasscodeState;

final class PasswordConfirmCallback extends PasswordCallbackBase
{

    PasswordConfirmCallback(PasswordActivity passwordactivity)
    {
        super(passwordactivity);
    }

    @Override
    public final void onPasscodeEntered(String passcode, PasscodeState state)
    {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
