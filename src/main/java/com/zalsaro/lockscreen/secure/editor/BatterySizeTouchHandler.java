/*
 * Resizes the battery icon while the dialog's size buttons are held, in steps of 8 with 24 and 72
 * passed as the bounds, and stores the value once under battery_size when the press ends.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.view.View;

import com.zalsaro.lockscreen.secure.ViewIdResources;
import com.utils.ValueClamper;

import qlocker.common.battery.BatteryView;

final class BatterySizeTouchHandler extends RepeatTouchListener {
	private float size;
	final BatteryDialog dialog;

	BatterySizeTouchHandler(BatteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void onPressStart(View view) {
		// Every press restarts from the stored size rather than from the icon. For example, from a
		// stored 40, two repeats on inc ask for 48 and then 56.
		size = EditorPrefs.getBatterySize(dialog.getContext());
	}

	@Override
	protected final void onRepeat(View view) {
		if (view.getId() == ViewIdResources.inc) {
			size = ValueClamper.clamp(size + 8.0F, 24.0F, 72.0F);
		} else {
			size = ValueClamper.clamp(size - 8.0F, 24.0F, 72.0F);
		}
		((BatteryView) dialog.anchor).setBatterySize(size);
	}

	@Override
	protected final void onPressEnd(View view) {
		EditorPrefs.saveFloat(dialog.getContext(), "battery_size", size);
	}
}
