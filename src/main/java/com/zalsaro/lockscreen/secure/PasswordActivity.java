/*
 * Passcode screen driven by "extra.PASSWORD_STATE": 0 creates a password, 1 changes the stored
 * one, 21 verifies it, and any other value finishes. Each mode receives its prompt strings as an
 * array. The settings view opens a dialog of lengths 4 to 8, and an optional gesture icon opens
 * GestureActivity in state 23. A successful gesture there switches this screen to creating a new
 * password. The result starts as RESULT_CANCELED.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.DensityUtils;

import qlocker.common.passcode.ChangePasscodeMode;
import qlocker.common.passcode.PasscodeBinder;
import qlocker.common.utils.SoundPlayer;

public class PasswordActivity extends Activity implements OnClickListener {

	PasscodeBinder passcodeView;
	ImageView gestureIcon;
	SoundPlayer soundPlayer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.password);
		setResult(RESULT_CANCELED);
		// Gives -1 when the extra is missing, which falls through to finish.
		int passwordState = getIntent().getIntExtra("extra.PASSWORD_STATE", -1);
		passcodeView = new PasscodeBinder(findViewById(ViewIdResources.root));
		if (passwordState == 0) {
			// The length is read from preferences here, so a length picked in the dialog takes
			// effect at the next creation.
			passcodeView.startCreate(SettingsActivity.getPasswordLength(this), new PasswordChangeCallback(this), new String[] {"Enter your new password", "Re-enter your new password", "Wrong password"});
        } else if (passwordState == 1) {
        	// Change mode gets the stored password so it can check the first step.
        	passcodeView.mode = new ChangePasscodeMode(passcodeView, SettingsActivity.getPassword(this), SettingsActivity.getPasswordLength(this), new PasswordChangeCallback(this), new String[]{"Enter your current password", "Wrong password", "Enter your new password", "Re-enter your new password", "Wrong password"});
        } else if (passwordState == 21) {
        	// GestureActivity's password icon sends 21.
        	passcodeView.startVerify(SettingsActivity.getPassword(this), new PasswordConfirmCallback(this), new String[]{"Enter your current password", "Wrong password"});
        } else {
        	finish();
        	return;
        }
		// This activity is the click listener for both the settings view and the gesture icon;
		// onClick tells them apart.
		findViewById(ViewIdResources.settings).setOnClickListener(this);
		if (SettingsSoundActivity.isSoundEnabled(this)) {
			soundPlayer = new SoundPlayer(this);
		}
	}
	
	// Adds the icon that switches to gesture entry
	static void showGestureIcon(PasswordActivity activity) {
		// The icon is placed in the parent layout of the settings view.
		activity.gestureIcon = createIconButton((RelativeLayout) activity.findViewById(ViewIdResources.settings).getParent(), DrawableResources.gesture);
		activity.gestureIcon.setOnClickListener(activity);
	}
	
	/**
	 * Shared with GestureActivity. It adds a square ImageView of 48dp, aligned to the bottom right
	 * of the layout, and returns it. The image is set only when "keypad_icon" is on, which is the
	 * default. When that is off, the view is still added with a click listener but shows no image.
	 */
	public static ImageView createIconButton(RelativeLayout layout, int drawableId) {
		Context context = layout.getContext();
		int height = (int) DensityUtils.dpToPx(48, context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(height, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		ImageView icon = new ImageView(context);
		if (SettingsActivity.isKeypadIconEnabled(context)) {
			icon.setImageResource(drawableId);
		}
		layout.addView(icon, params);
		return icon;
	}
	
	/**
	 * Needs the icon to be present. Clearing the field lets showGestureIcon add it again.
	 */
	final void removeGestureIcon() {
		((ViewGroup) gestureIcon.getParent()).removeView(gestureIcon);
		gestureIcon = null;
	}
	
	@Override
	public void onClick(View v) {
		if (v == gestureIcon) {
			Intent gestureIntent = new Intent(this, GestureActivity.class);
			gestureIntent.putExtra("extra.GESTURE_STATE", 23);
	        // Request code 51128 is matched in onActivityResult.
	        startActivityForResult(gestureIntent, 51128);
		} else if (v.getId() == ViewIdResources.settings) {
			// The first showDialog call builds the dialog through onCreateDialog, and later calls
			// reuse that dialog.
			showDialog(60112);
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A verified gesture replaces the current mode with new-password creation, whatever the
    	// starting state was.
    	if (requestCode == 51128 && resultCode == RESULT_OK) {
    		passcodeView.startCreate(SettingsActivity.getPasswordLength(this), new PasswordChangeCallback(this), new String[] {"Enter your new password", "Re-enter your new password", "Wrong password"});
    		if (gestureIcon != null) {
    			removeGestureIcon();
    		}
        }
    }
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Any other id returns null.
		switch (id) {
			case 60112:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(Html.fromHtml("Password length<br/><small><i>Applies to next new password</i></small>"));
				builder.setItems(getLengthOptions(), new PasswordDialogListener(this));
				dialog = builder.create();
				break;
		}
		return dialog;
	}
	
	// Password lengths 4 to 8
	private static CharSequence[] getLengthOptions() {
		// Five items, where index i shows i+4: index 0 shows "4" and index 4 shows "8".
		CharSequence[] items = new CharSequence[5];
		for (int i=0; i<items.length; i++) {
			items[i] = String.valueOf(i+4);
		}
		return items;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (soundPlayer != null) {
			soundPlayer.release();
		}
	}

}
