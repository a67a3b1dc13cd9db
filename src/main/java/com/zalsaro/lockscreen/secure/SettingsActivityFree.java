/*
 * Settings screen variant that wraps its content in an ad banner and forwards resume, pause and
 * destroy to that banner. It opens the banner-wrapped sound settings, and it adds an options menu
 * whose pro item opens a store page.
 */
package com.zalsaro.lockscreen.secure;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdView;
import com.utils.DensityUtils;

import qlocker.common.free.BannerUtils;

public class SettingsActivityFree extends SettingsActivity {

	private AdView banner;
    
	@Override
	protected final void setupLayout() {
		setContentView(BannerUtils.wrapWithBanner(this, "ca-app-pub-0000000000000000/0000000001"));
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
    	// The banner is destroyed before the activity itself.
    	if (banner != null) {
			banner.destroy();
		}
    	super.onDestroy();
    }

	@Override
	protected final void openSoundSettings() {
		startActivity(new Intent(this, SettingsSoundActivityFree.class));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.pro) {
	    	DensityUtils.openStorePage("dev.checkers.free", this);
		}
		// Every menu item is reported as handled, including ones other than pro.
		return true;
	}

}
