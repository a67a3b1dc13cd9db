/*
 * Saves the date/time group's margins after a drag as dt_x and dt_y, which buildClockHolder
 * prefers over any centering.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.SettingsActivity;

final class DateTimePositionSaver implements DragEndListener {
	final EditorActivity activity;

	DateTimePositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDragEnd(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		int leftMargin = params.leftMargin;
		int topMargin = params.topMargin;
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
		editor.putInt("dt_x", leftMargin);
		editor.putInt("dt_y", topMargin);
		// The centering flags set by DateTimeDialog are cleared, so the dragged margins are the
		// only placement left in the preferences.
		editor.remove("dt_h");
		editor.remove("dt_v");
		editor.commit();
	}
}
