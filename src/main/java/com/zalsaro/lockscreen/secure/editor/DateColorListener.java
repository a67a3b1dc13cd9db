/*
 * Applies a color passed to a onto the date view at once and saves it under date_color, which
 * buildClockHolder reads with white as the fallback.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.widget.TextView;

final class DateColorListener implements net.margaritov.preference.colorpicker.d {
	private final TextView textView;
	final DateTimeDialog dialog;

	DateColorListener(DateTimeDialog dialog, TextView date) {
		this.dialog = dialog;
		this.textView = date;
	}

	@Override
	public final void a(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "date_color", color);
	}
}
