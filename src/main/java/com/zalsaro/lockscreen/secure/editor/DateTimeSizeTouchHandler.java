/*
 * Changes the time or date text size while one of the four size buttons is held. A working size
 * and its target view are set at the start of a press, changed on each repeat, and saved under
 * time_size or date_size at the end.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.ViewIdResources;

final class DateTimeSizeTouchHandler extends RepeatTouchListener {
	private TextView textView;
	private float textSize;
	final DateTimeDialog dialog;

	DateTimeSizeTouchHandler(DateTimeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void onPressStart(View view) {
		int id = view.getId();
		if (id == ViewIdResources.time_dec || id == ViewIdResources.time_inc) {
			textView = (TextView) dialog.activity.findViewById(ViewIdResources.time);
			// The base is the stored size, not the view's current size, so each press continues
			// from the last saved value.
			textSize = EditorPrefs.getTimeSize(dialog.activity);
		} else if (id == ViewIdResources.date_dec || id == ViewIdResources.date_inc) {
			textView = (TextView) dialog.activity.findViewById(ViewIdResources.date);
			textSize = EditorPrefs.getDateSize(dialog.activity);
		}
	}

	@Override
	protected final void onRepeat(View view) {
		int id = view.getId();
		if (id == ViewIdResources.time_inc || id == ViewIdResources.date_inc) {
			// Growing adds 1 sp per repeat. For example, a time size of 60 held through three
			// repeats becomes 63 and is saved as 63 on release. Shrinking instead goes through
			// EditorPrefs.shrinkSize.
			textSize = textSize + 1;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		} else if (id == ViewIdResources.time_dec || id == ViewIdResources.date_dec) {
			textSize = EditorPrefs.shrinkSize(textSize);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}

	@Override
	protected final void onPressEnd(View view) {
		int id = view.getId();
		if (id == ViewIdResources.time_inc || id == ViewIdResources.time_dec) {
			// The button's id decides the key, so the size lands under the setting that the same
			// button read from at press start.
			EditorPrefs.saveFloat(dialog.activity, "time_size", textSize);
		} else if (id == ViewIdResources.date_inc || id == ViewIdResources.date_dec) {
			EditorPrefs.saveFloat(dialog.activity, "date_size", textSize);
		}
	}
}
