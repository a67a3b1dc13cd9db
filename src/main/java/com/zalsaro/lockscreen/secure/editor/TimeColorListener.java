/*
 * Applies a chosen color to the time view at once and saves it under time_color, which
 * buildClockHolder reads with white as the fallback.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class TimeColorListener implements ColorPickerDialog.OnColorChangedListener {
	private final TextView textView;
	final DateTimeDialog dialog;

	TimeColorListener(DateTimeDialog dialog, TextView time) {
		this.dialog = dialog;
		this.textView = time;
	}

	@Override
	public final void onColorChanged(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "time_color", color);
	}
}
