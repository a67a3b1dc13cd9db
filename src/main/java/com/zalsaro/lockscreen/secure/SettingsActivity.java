/*
 * Main settings screen, backed by the private "ui" preferences file. Its static accessors let
 * other classes read and write that file. On create it leaves unless it is the task root, moves a
 * legacy preferences file, matches LockerService to the enable_locker checkbox, and registers
 * itself as the click listener. Gesture changes go through GestureActivity (request 512011) and
 * password changes through PasswordActivity (512012). onActivityResult reads the returned gesture
 * state to refresh checkboxes and prompts. Subclasses hook into setupLayout and openSoundSettings.
 */
package com.zalsaro.lockscreen.secure;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;

import com.crashlytics.android.Crashlytics;
import com.zalsaro.lockscreen.secure.editor.EditorActivity;
import com.zalsaro.lockscreen.secure.gesture.GestureStorage;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import qlocker.common.LockerNotificationActivity;
import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.utils.NotificationUtils;
import qlocker.common.utils.PreferenceUtils;

public class SettingsActivity extends PreferenceActivity implements OnPreferenceClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish followed by return skips all setup when another activity is below this one in the
		// task.
		if (!isTaskRoot()) {
			finish();
			return;
		}
		// Move preferences saved under the activity's default name to "ui"
		File prefsFolder = new File(getApplicationInfo().dataDir, "shared_prefs");
    	if (prefsFolder.exists()) {
    		File prefsFile = new File(prefsFolder, SettingsActivity.class.getName()+".xml");
    		if (prefsFile.exists()) {
    			prefsFile.renameTo(new File(prefsFolder, "ui.xml"));
    		}
    	}
		Fabric.with(this, new Crashlytics());
    	// This must come before addPreferencesFromResource so that preferences persist to "ui",
    	// the same file getUiPreferences opens.
    	getPreferenceManager().setSharedPreferencesName("ui");
		addPreferencesFromResource(XmlResources.settings);
		// Empty here; subclasses override it to change the content view.
		setupLayout();
		CheckBoxPreference cb = ((CheckBoxPreference) findPreference("enable_locker"));
		// On every create, the service state follows the stored checkbox.
		if (cb.isChecked()) {
			LockerService.start(this, false);
		} else {
			LockerService.stop(this, false);
		}
		cb.setOnPreferenceClickListener(this);
		findPreference("lock").setOnPreferenceClickListener(this);
		findPreference("enable_gesture").setOnPreferenceClickListener(this);
		findPreference("change_gesture").setOnPreferenceClickListener(this);
		findPreference("password").setOnPreferenceClickListener(this);
		findPreference("notification").setOnPreferenceClickListener(this);
		findPreference("change_background").setOnPreferenceClickListener(this);
		findPreference("tds").setOnPreferenceClickListener(this);
		findPreference("sound_settings").setOnPreferenceClickListener(this);
		updatePasswordTitle();
		updateKeypadIconState();
		// Shown on each launch until saveGesture sets "gesture_created_ever".
		if (!getUiPreferences(SettingsActivity.this).getBoolean("gesture_created_ever", false)) {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Create your first gesture");
    		builder.setMessage("Please create your first gesture to enable gesture lock.");
    		DialogInterface.OnClickListener listener = new GestureDialogListener(this);
    		builder.setPositiveButton(android.R.string.ok, listener);
    		builder.setNegativeButton(android.R.string.cancel, listener);
	        builder.show();
    	}
    	showRecoveryPasswordPrompt();
	}

	protected void setupLayout() {
	}
	
	private void showRecoveryPasswordPrompt() {
		// Prompts only while gesture lock is on and no password has ever been saved; savePassword
		// sets that flag.
		if (isGestureEnabled(this) && !getUiPreferences(SettingsActivity.this).getBoolean("password_created_ever", false)) {
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setTitle("Add recovery password");
    		builder.setMessage("Add a recovery password to regain access to your phone if you forget your gesture and are locked out.");
    		DialogInterface.OnClickListener listener = new RecoveryPasswordDialogListener(this);
    		builder.setPositiveButton(android.R.string.ok, listener);
    		builder.setNegativeButton(android.R.string.cancel, listener);
	        builder.show();
    	}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A cancelled child activity changes nothing.
    	if (resultCode == RESULT_OK) {
    		if (requestCode == 512011) {
    			int gestureState = data.getIntExtra("extra.GESTURE_STATE", -1);
    			// After creation (0) or disabling (21), the checkbox is resynced from the stored
    			// flag rather than assumed.
    			if (gestureState == 0 || gestureState == 21) {
    				((CheckBoxPreference) findPreference("enable_gesture")).setChecked(isGestureEnabled(this));
    				updateKeypadIconState();
    			} else if (gestureState == 24) {
    				LockerService.stop(this, true);
    				((CheckBoxPreference) findPreference("enable_locker")).setChecked(false);
    			}
    			// A newly created or changed gesture leads to the recovery-password prompt when it
    			// applies.
    			if (gestureState == 0 || gestureState == 1) {
    				showRecoveryPasswordPrompt();
    			}
    		} else if (requestCode == 512012) {
	        	updatePasswordTitle();
	        	updateKeypadIconState();
    		}
        }
    }
	
	private void updatePasswordTitle() {
		// The title reads "add" when no password is stored and "change" otherwise.
		findPreference("password").setTitle(getString(getPassword(this) == null ? StringResources.add_password : StringResources.change_password));
	}
	
	private void updateKeypadIconState() {
		// The keypad icon option only matters when both a gesture and a password exist.
		findPreference("keypad_icon").setEnabled(isGestureEnabled(this) && getPassword(this) != null);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if ("enable_locker".equals(key)) {
			CheckBoxPreference cb = (CheckBoxPreference) preference;
			// A CheckBoxPreference toggles before its click listener runs, so isChecked is already
			// the new value.
			if (cb.isChecked()) {
	    		LockerService.start(this, true);
			} else if (isGestureEnabled(this)) {
				// Disabling the locker needs the gesture first
	    		cb.setChecked(true);
	    		Intent gestureIntent = new Intent(this, GestureActivity.class);
	    		gestureIntent.putExtra("extra.GESTURE_STATE", 24);
	    		startActivityForResult(gestureIntent, 512011);
			} else {
				LockerService.stop(this, true);
			}
		} else if ("lock".equals(key)) {
			LockerService.lockNow(this);
		} else if ("enable_gesture".equals(key)) {
			CheckBoxPreference cb = (CheckBoxPreference) preference;
			// This undoes the click's toggle, so isChecked shows the previous state. Previously on
			// sends 21 (verify, then disable) and previously off sends 0 (create).
			// onActivityResult then sets the final value.
			cb.setChecked(!cb.isChecked());
			Intent gestureIntent = new Intent(this, GestureActivity.class);
			gestureIntent.putExtra("extra.GESTURE_STATE", cb.isChecked() ? 21 : 0);
			startActivityForResult(gestureIntent, 512011);
		} else if ("change_gesture".equals(key)) {
			Intent gestureIntent = new Intent(this, GestureActivity.class);
	    	gestureIntent.putExtra("extra.GESTURE_STATE", 1);
	    	startActivityForResult(gestureIntent, 512011);
		} else if ("password".equals(key)) {
			Intent passwordIntent = new Intent(this, PasswordActivity.class);
			// 1 (change) when a password is stored, 0 (create) otherwise.
			passwordIntent.putExtra("extra.PASSWORD_STATE", getPassword(this) != null ? 1 : 0);
	    	startActivityForResult(passwordIntent, 512012);
		} else if ("notification".equals(key)) {
			CheckBoxPreference cb = ((CheckBoxPreference) preference);
			if (cb.isChecked()) {
				sendBroadcast(new Intent(LockerService.getNotificationAction(this)));
				NotificationUtils.setEnabled(this, true);
			} else {
				// Unchecking is reversed here and handed to LockerNotificationActivity; onResume
				// then resyncs the box from "notification".
				cb.setChecked(true);
				startActivity(new Intent(SettingsActivity.this, LockerNotificationActivity.class));
			}
		} else if ("change_background".equals(key)) {
			startActivity(new Intent(SettingsActivity.this, BackgroundActivity.class));
		} else if ("tds".equals(key)) {
			startActivity(new Intent(SettingsActivity.this, EditorActivity.class));
		} else if ("sound_settings".equals(key)) {
			openSoundSettings();
		}
		// Returning true marks every click as handled.
		return true;
	}

	protected void openSoundSettings() {
		startActivity(new Intent(this, SettingsSoundActivity.class));
	}
	
	@Override
    public void onResume() {
		super.onResume();
		((CheckBoxPreference) findPreference("notification")).setChecked(PreferenceUtils.getBoolean(this, "notification", false));
    }
	
	public static SharedPreferences getUiPreferences(Context context) {
		// Every static accessor here goes through this private "ui" file.
		return context.getSharedPreferences("ui", MODE_PRIVATE);
	}
	
	public static boolean isGestureEnabled(Context context) {
		return getUiPreferences(context).getBoolean("enable_gesture", false);
    }
    
    /**
     * Sets the enabled flag and the "ever created" flag before GestureStorage stores the gesture
     * itself.
     */
    public static void saveGesture(Context context, Gesture gesture) {
    	SharedPreferences.Editor editor = getUiPreferences(context).edit();
    	editor.putBoolean("enable_gesture", true);
    	editor.putBoolean("gesture_created_ever", true);
    	editor.commit();
    	GestureStorage.save(context, gesture);
    }
    
    /**
     * Only the enabled flag is cleared, so "gesture_created_ever" stays set and the first-gesture
     * prompt does not come back.
     */
    public static void clearGesture(Context context) {
    	SharedPreferences.Editor editor = getUiPreferences(context).edit();
    	editor.putBoolean("enable_gesture", false);
    	editor.commit();
    	GestureStorage.delete(context);
    }
	
    public static String getPassword(Context context) {
    	// null means no password has been saved.
    	return getUiPreferences(context).getString("password", null);
    }
    
    public static void savePassword(Context context, String password) {
    	SharedPreferences.Editor editor = getUiPreferences(context).edit();
    	editor.putString("password", password);
    	editor.putBoolean("password_created_ever", true);
    	editor.commit();
    }
    
    public static void savePasswordLength(int length, Context context) {
    	SharedPreferences.Editor editor = getUiPreferences(context).edit();
    	editor.putInt("password_length", length);
    	editor.commit();
    }
    
    public static int getPasswordLength(Context context) {
    	// Defaults to 4 until a length is saved.
    	return getUiPreferences(context).getInt("password_length", 4);
    }
    
    public static boolean isKeypadIconEnabled(Context context) {
		return getUiPreferences(context).getBoolean("keypad_icon", true);
    }
    
    public static int getGestureColor(Context context) {
		SharedPreferences prefs = getUiPreferences(context);
		// The contains check makes a stored 0 come back as 0 instead of being replaced by the
		// default color.
		if (prefs.contains("gesture_color")) {
			return prefs.getInt("gesture_color", 0);
		}
    	return context.getResources().getColor(ColorResources.default_gesture_color);
    }
    
    public static boolean shouldShowGesture(Context context) {
		return getUiPreferences(context).getBoolean("show_gesture", true);
    }
    
    public static String getUnlockAnimation(Context context) {
    	String prefName = "unlock_animation";
    	SharedPreferences prefs = getUiPreferences(context);
    	String value = prefs.getString(prefName, null);
    	// Falls back to the resource default when no animation is stored.
    	if (value == null) {
    		value = context.getString(StringResources.default_unlock_animation);
    	}
    	return value;
    }

}
