/*
 * Moves an anchored dialog's window up or down by following the finger's raw screen Y.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener {
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int y = (int)event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
			wlp.y = (wlp.y + y - lastY);
			dialog.getWindow().setAttributes(wlp);
			break;
		}
		// Updated on every event, including the down, so the first move is measured from the touch
		// point: a down at 400 followed by a move to 430 shifts the window 30 down.
		lastY = y;
		return true;
	}

	private int lastY;
	
	final AnchoredDialog dialog;
	
	DialogDragListener(AnchoredDialog dialog) {
		this.dialog = dialog;
	}
}
