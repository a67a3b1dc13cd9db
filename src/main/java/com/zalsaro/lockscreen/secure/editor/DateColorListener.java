/*
 * Applies a chosen color to the date view at once and saves it under date_color, which
 * buildClockHolder reads with white as the fallback.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class DateColorListener implements ColorPickerDialog.OnColorChangedListener {
	private final TextView textView;
	final DateTimeDialog dialog;

	DateColorListener(DateTimeDialog dialog, TextView date) {
		this.dialog = dialog;
		this.textView = date;
	}

	@Override
	public final void onColorChanged(int color) {
		textView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "date_color", color);
	}
}
