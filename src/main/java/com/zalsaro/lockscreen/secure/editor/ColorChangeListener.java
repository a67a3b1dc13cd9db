package com.zalsaro.lockscreen.secure.editor;

import net.margaritov.preference.colorpicker.d;

final class ColorChangeListener implements d {
	@Override
	public final void a(int color) {
		dialog.sliderTextView.setTextColor(color);
		EditorPrefs.saveInt(dialog.activity, "slider_color", color);
	}

	final SliderEditDialog dialog;
	
	ColorChangeListener(SliderEditDialog dialog) {
	    this.dialog = dialog;
    }
}
