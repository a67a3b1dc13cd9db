/*
 * Color picker callback that applies each chosen color to the slider message on screen and stores
 * it under slider_color right away.
 */
package com.zalsaro.lockscreen.secure.editor;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

final class ColorChangeListener implements ColorPickerDialog.OnColorChangedListener {
	@Override
	public final void onColorChanged(int color) {
		dialog.sliderTextView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "slider_color", color);
	}

	final SliderEditDialog dialog;
	
	ColorChangeListener(SliderEditDialog dialog) {
	    this.dialog = dialog;
    }
}
