/*
 * Applies a color passed to a onto the time view at once and saves it under time_color, which
 * buildClockHolder reads with white as the fallback.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.widget.TextView;

final class TimeColorListener implements net.margaritov.preference.colorpicker.d {
	private final TextView textView;
	final DateTimeDialog dialog;

	TimeColorListener(DateTimeDialog dialog, TextView time) {
		this.dialog = dialog;
		this.textView = time;
	}

	@Override
	public final void a(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "time_color", color);
	}
}
