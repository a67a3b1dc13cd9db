/*
 * Saves the battery icon's margins after a drag so that addBatteryView places it there next time.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.SettingsActivity;

final class BatteryPositionSaver implements DragEndListener {
	final EditorActivity activity;

	BatteryPositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		int leftMargin = params.leftMargin;
		int topMargin = params.topMargin;
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
		editor.putInt("battery_x", leftMargin);
		// Writing battery_y also turns off the default bottom alignment, because addBatteryView
		// uses that rule only when the key is missing.
		editor.putInt("battery_y", topMargin);
		editor.commit();
	}
}
