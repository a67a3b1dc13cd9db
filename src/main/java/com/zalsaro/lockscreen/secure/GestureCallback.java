/*
 * Listener for verify state 21. A performed gesture clears the stored gesture and finishes with
 * RESULT_OK. Each state change plays the error sound when a player exists, and it adds the
 * password icon once a password is stored.
 */
package com.zalsaro.lockscreen.secure;

import android.gesture.Gesture;

import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;

public final class GestureCallback implements GestureCallbackListener {
	public GestureCallback(GestureActivity activity) {
		this.activity = activity;
	}
	final GestureActivity activity;
	
	@Override
	public final void onGesturePerformed(Gesture gesture, int step) {
		// step is not checked here.
		activity.finishAndDisableGesture();
	}
	
	@Override
	public final void onGestureStateChanged(int step) {
		if (activity.soundPlayer != null) {
	    	activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
		}
		// The null check stops repeated failures from adding a second icon.
		if (activity.passwordIcon == null && SettingsActivity.getPassword(activity) != null) {
			GestureActivity.showPasswordIcon(activity);
		}
	}
}
