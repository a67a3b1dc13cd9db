/*
 * Sound settings screen on the "ui" preferences file, with static readers used by the lock screen
 * and the gesture and password screens. Each URI getter reads a stored string, or null when unset,
 * and SoundPreference turns it into a URI.
 */
package com.zalsaro.lockscreen.secure;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import qlocker.common.utils.SoundPreference;

public class SettingsSoundActivity extends PreferenceActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Set before loading the resource so these preferences persist to "ui", where the static
    	// readers look.
    	getPreferenceManager().setSharedPreferencesName("ui");
		addPreferencesFromResource(XmlResources.settings_sound);
		setupLayout();
	}

	/**
	 * Empty here; the free variant overrides it.
	 */
	protected void setupLayout() {
	}
	
	public static boolean isSoundEnabled(Context context) {
		// Sound is on until the user turns it off.
		return context.getSharedPreferences("ui", MODE_PRIVATE).getBoolean("enable_sound", true);
	}
	
	public static Uri getLockSoundUri(Context context) {
		// Lock and unlock keys come from string resources, while the error sound below uses a
		// literal key.
		String key = context.getString(StringResources.lock_sound_key);
		String sound = context.getSharedPreferences("ui", MODE_PRIVATE).getString(key, null);
		return SoundPreference.toLockSoundUri(sound);
	}
	
	public static Uri getUnlockSoundUri(Context context) {
		String key = context.getString(StringResources.unlock_sound_key);
		String sound = context.getSharedPreferences("ui", MODE_PRIVATE).getString(key, null);
		return SoundPreference.toUnlockSoundUri(sound);
	}
	
	public static Uri getErrorSoundUri(Context context) {
		String sound = context.getSharedPreferences("ui", MODE_PRIVATE).getString("error_sound", null);
		return SoundPreference.toErrorSoundUri(sound);
	}
	
}
