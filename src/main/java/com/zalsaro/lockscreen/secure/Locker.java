/*
 * Builds the lock screen inside the given view group. It inflates the main page, starts the clock
 * holder and an optional battery holder, and picks a gesture or pager unlock mode from the stored
 * gesture setting. Screen-on and screen-off start and stop the holders, and recycle stops them and
 * releases the sound player. The unlock animation hides the unlock mode when it starts and shows
 * it again if cancelled. unlock() asks LockerService to unlock and then plays the unlock sound.
 */
package com.zalsaro.lockscreen.secure;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.editor.EditorActivity;

import qlocker.common.LockerBase;
import qlocker.common.LockerService;
import qlocker.common.UnlockAnimator;
import qlocker.common.animation.DefaultUnlockAnimator;
import qlocker.common.battery.BatteryHolder;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockViews;
import qlocker.common.utils.SoundPlayer;

public class Locker extends LockerBase {
	
	private ClockViews mDateTimeUpdaterUtils;
	private LockerMode mUnlocker;
	SoundPlayer mPlayer;
	private BatteryHolder mBatteryMonitor;
	
	public Locker(ViewGroup view) {
		super(view);
		// The first child is the container shared by the battery holder, the unlock mode and the
		// background.
		RelativeLayout container = (RelativeLayout) view.getChildAt(0);
		View mMainContainer = View.inflate(mContext, LayoutResources.main_page, null);
		mDateTimeUpdaterUtils = EditorActivity.buildClockHolder(mMainContainer);
		mDateTimeUpdaterUtils.start();
		mBatteryMonitor = EditorActivity.createBatteryHolder(container);
		// createBatteryHolder can return null, and every later use checks for that.
		if (mBatteryMonitor != null) {
			mBatteryMonitor.start();
		}
		if (!SettingsActivity.isGestureEnabled(mContext)) {
			mUnlocker = new PagerLockMode(this, container, mMainContainer);
		} else {
			mUnlocker = new GestureLockMode(this, container, mMainContainer);
		}
		if (SettingsSoundActivity.isSoundEnabled(mContext)) {
			mPlayer = new SoundPlayer(mContext);
			// No lock sound when the system restarted the locker
			boolean preventSound = SettingsActivity.getUiPreferences(mContext).getLong("restarting_by_system", 0L) != 0;
			if (preventSound) {
				SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(mContext).edit();
				editor.putLong("restarting_by_system", 0L);
				// commit writes synchronously, so the flag is cleared before the sound decision
				// below.
				editor.commit();
			}
			if (!preventSound) {
				mPlayer.play(SettingsSoundActivity.getLockSoundUri(mContext));
			}
		}
		BackgroundActivity.loadBackground((PhotoView) container.findViewById(ViewIdResources.background));
	}
	
	/**
	 * LockerService is told to unlock first; the unlock sound then plays only when sound was
	 * enabled at construction.
	 */
	final void unlock() {
		LockerService.unlock(mContext, true);
		if (mPlayer != null) {
			mPlayer.play(SettingsSoundActivity.getUnlockSoundUri(mContext));
		}
	}
	
	@Override
	protected void onScreenOn() {
		mDateTimeUpdaterUtils.start();
		if (mBatteryMonitor != null) {
			mBatteryMonitor.start();
		}
	}
	
	@Override
	protected void onScreenOff() {
		mDateTimeUpdaterUtils.stop();
		if (mBatteryMonitor != null) {
			mBatteryMonitor.stop();
		}
	}

	@Override
	public void recycle() {
		mDateTimeUpdaterUtils.stop();
		if (mBatteryMonitor != null) {
			mBatteryMonitor.stop();
		}
		if (mPlayer != null) {
			mPlayer.release();
		}
		super.recycle();
	}

	@Override
	public UnlockAnimator getUnlockAnimator() {
		return new DefaultUnlockAnimator(this);
	}
	
	@Override
	public String getUnlockAnimationName() {
		return SettingsActivity.getUnlockAnimation(mContext);
	}
	
	@Override
	public void onUnlockAnimationStart() {
		mUnlocker.setVisible(false);
	}
	
	@Override
	public void onUnlockAnimationCancel() {
		mUnlocker.setVisible(true);
	}

}
