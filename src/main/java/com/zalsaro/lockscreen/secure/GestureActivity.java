/*
 * Shows a gesture screen whose job is picked by the integer extra "extra.GESTURE_STATE": 0 creates
 * a gesture, 1 changes it, 21, 23 and 24 verify it with different listeners, and any other value
 * finishes at once. The listeners hold this activity and use its package fields (soundPlayer,
 * passwordIcon) and its finish methods. A password icon can open PasswordActivity in state 21
 * under request code 51128. A successful password there restarts creation for state 1, disables
 * the gesture for 21, or finishes for 24. The result stays RESULT_CANCELED unless one of the two
 * finish methods replaces it.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.gesture.GestureChangeMode;
import com.zalsaro.lockscreen.secure.gesture.GestureOverlayBinder;
import com.zalsaro.lockscreen.secure.gesture.GestureStorage;

import qlocker.common.ThemeApplier;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.SoundPlayer;

public class GestureActivity extends Activity implements OnClickListener {
	
	/**
	 * Mode read from the launch intent, or -1 when the extra is absent, which makes onCreate
	 * finish. onActivityResult, onBackPressed and the result intent read it again later.
	 */
	int gestureState;
	private GestureOverlayBinder gestureView;
	ImageView passwordIcon;
	SoundPlayer soundPlayer;
	/**
	 * Together with previewIcon, this is added outside this file; onClick removes both from the
	 * delete icon's parent and clears both fields.
	 */
	ImageView deleteIcon;
	ImageView previewIcon;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeApplier.apply(this);
		setContentView(LayoutResources.gesture);
		// Back presses and early finishes report a cancel to the caller; only
		// finishAndDisableGesture and finishWithGestureState set RESULT_OK.
		setResult(RESULT_CANCELED);
		gestureView = new GestureOverlayBinder(findViewById(ViewIdResources.root));
		gestureState = getIntent().getIntExtra("extra.GESTURE_STATE", -1);
		if (gestureState == 0) {
			gestureView.startCreate(new GesturePreviewListener(this));
		} else if (gestureState == 1) {
			// Change mode is installed directly on the binder rather than through a start method.
			gestureView.mode = new GestureChangeMode(gestureView, new GesturePreviewListener(this));
        } else if (gestureState == 21) {
        	// SettingsActivity sends 21 to turn the gesture off; GestureCallback clears it once
        	// the gesture is performed.
        	gestureView.startVerify(new GestureCallback(GestureActivity.this));
        } else if (gestureState == 23) {
        	// 23 comes from PasswordActivity's gesture icon.
        	gestureView.startVerify(new GestureResultListener(GestureActivity.this));
        } else if (gestureState == 24) {
        	// 24 comes from SettingsActivity when the locker is being disabled.
        	gestureView.startVerify(new GestureRetryListener(GestureActivity.this));
        } else {
        	finish();
        	return;
        }
		// The player exists only when sound is enabled, so every use checks it for null.
		if (SettingsSoundActivity.isSoundEnabled(this)) {
			soundPlayer = new SoundPlayer(this);
		}
		BackgroundActivity.loadBackground((PhotoView) findViewById(ViewIdResources.background));
	}
	
	// Adds the icon that switches to password entry
	static void showPasswordIcon(GestureActivity activity) {
		// Adds a 48dp icon at the bottom right of the fits_system_windows layout.
		activity.passwordIcon = PasswordActivity.createIconButton((RelativeLayout) activity.findViewById(ViewIdResources.fits_system_windows), DrawableResources.password);
		activity.passwordIcon.setOnClickListener(activity);
	}
	
	/**
	 * Needs the icon to be present. Clearing the field lets a later showPasswordIcon call add it
	 * again.
	 */
	final void removePasswordIcon() {
		((ViewGroup) passwordIcon.getParent()).removeView(passwordIcon);
		passwordIcon = null;
	}

	@Override
	public void onClick(View v) {
		if (v == passwordIcon) {
			Intent passwordIntent = new Intent(this, PasswordActivity.class);
	        passwordIntent.putExtra("extra.PASSWORD_STATE", 21);
	        // Request code 51128 is matched in onActivityResult.
	        startActivityForResult(passwordIntent, 51128);
		} else if (v == deleteIcon) {
			// Both icons are removed from the delete icon's parent before a new gesture is
			// started.
			RelativeLayout layout = (RelativeLayout) deleteIcon.getParent();
			layout.removeView(deleteIcon);
			layout.removeView(previewIcon);
			deleteIcon = null;
			previewIcon = null;
			gestureView.startCreate(new GesturePreviewListener(this));
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only a correct password counts; a cancel leaves the gesture screen as it was.
    	if (requestCode == 51128 && resultCode == RESULT_OK) {
        	if (gestureState == 1) {
        		// For a change, the password stands in for the current gesture, so the screen goes
        		// straight to creating a new one and the icon is no longer needed.
        		gestureView.startCreate(new GesturePreviewListener(this));
        		if (passwordIcon != null) {
        			removePasswordIcon();
        		}
        	} else if (gestureState == 21) {
                finishAndDisableGesture();
        	} else if (gestureState == 24) {
        		finishWithGestureState();
	        }
        }
    }
	
	/**
	 * The gesture is cleared before the result is sent, so SettingsActivity reads isGestureEnabled
	 * as false when it resyncs its checkbox.
	 */
	final void finishAndDisableGesture() {
		SettingsActivity.clearGesture(this);
		Intent result = new Intent();
		result.putExtra("extra.GESTURE_STATE", gestureState);
        setResult(RESULT_OK, result);
        finish();
	}
	
	final void finishWithGestureState() {
		Intent result = new Intent();
		result.putExtra("extra.GESTURE_STATE", gestureState);
        setResult(RESULT_OK, result);
        finish();
	}
	
	@Override
    public void onBackPressed() {
		// Only create and change modes have an edit in progress for GestureStorage to cancel.
		if (gestureState == 0 || gestureState == 1) {
			GestureStorage.cancelEdit(this);
		}
    	super.onBackPressed();
    }
	
	// Instance state is only saved on API level 11 and lower
	@Override
    protected void onSaveInstanceState(Bundle outState) {
    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
        	super.onSaveInstanceState(outState);
        }
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player is null when sound was disabled at creation.
		if (soundPlayer != null) {
			soundPlayer.release();
		}
	}
	
}
