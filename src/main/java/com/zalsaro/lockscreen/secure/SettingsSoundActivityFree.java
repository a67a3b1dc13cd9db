/*
 * Sound settings variant wrapped in an ad banner, which is paused, resumed and destroyed together
 * with the activity. setupLayout runs after the parent's onCreate has added the preferences.
 */
package com.zalsaro.lockscreen.secure;

import com.google.android.gms.ads.AdView;

import qlocker.common.free.BannerUtils;

public class SettingsSoundActivityFree extends SettingsSoundActivity {

	private AdView banner;
    
	@Override
	protected final void setupLayout() {
		setContentView(BannerUtils.wrapWithBanner(this, "ca-app-pub-0000000000000000/0000000002"));
		banner = BannerUtils.findBanner(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (banner != null) {
			banner.resume();
		}
    }

	@Override
	public void onPause() {
		super.onPause();
		if (banner != null) {
			banner.pause();
		}
	}
    
    @Override
    protected void onDestroy() {
    	if (banner != null) {
			banner.destroy();
		}
    	super.onDestroy();
    }

}
