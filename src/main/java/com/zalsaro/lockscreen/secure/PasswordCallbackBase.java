/*
 * Shared passcode callbacks for PasswordActivity. Key requests play a key sound when sound is
 * enabled, and state changes play the error sound when a player exists. Subclasses supply
 * onPasscodeEntered and may extend onPasscodeStateChanged.
 */
package com.zalsaro.lockscreen.secure;

import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeState;
import qlocker.common.passcode.PasscodeBinder;

abstract class PasswordCallbackBase
    implements PasscodeListener
{

    final PasswordActivity activity;

    PasswordCallbackBase(PasswordActivity passwordactivity)
    {
        super();
        activity = passwordactivity;
    }

    @Override
    public final void onPasscodeRequested()
    {
        if (SettingsSoundActivity.isSoundEnabled(activity))
        {
            PasscodeBinder.playKeySound(activity);
        }
    }

    /**
     * Left non-final so subclasses can add to it; an override must call super to keep the error
     * sound.
     */
    @Override
    public void onPasscodeStateChanged(PasscodeState state)
    {
        if (activity.soundPlayer != null)
        {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
    }
}
