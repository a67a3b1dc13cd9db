/*
 * Resizes the slider message from the dialog's plus and minus buttons. The saved size is read when
 * a press starts, changed by one sp per step, and saved when the press ends. Holding plus from a
 * stored 20 through three repeats shows and saves 23, while a quick tap gives 21.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.util.TypedValue;
import android.view.View;

import com.zalsaro.lockscreen.secure.ViewIdResources;

final class TextSizeRepeatListener extends RepeatTouchListener {
	@Override
	protected final void onPressStart(View view) {
		textSize = EditorPrefs.getSliderSize(dialog.activity);
	}
	@Override
	protected final void onRepeat(View view) {
		int id = view.getId();
		if (id == ViewIdResources.msg_inc) {
			textSize += 1;
			dialog.sliderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		} else if (id == ViewIdResources.msg_dec) {
			textSize = EditorPrefs.shrinkSize(textSize);
			dialog.sliderTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}
	@Override
	protected final void onPressEnd(View view) {
		EditorPrefs.saveFloat(dialog.activity, "slider_size", textSize);
	}
	
	private float textSize;

	final SliderEditDialog dialog;
	
	TextSizeRepeatListener(SliderEditDialog dialog) {
	    this.dialog = dialog;
    }
}
