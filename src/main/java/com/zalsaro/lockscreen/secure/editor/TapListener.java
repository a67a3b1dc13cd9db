/*
 * Opens the editor dialog with the given id when a component is tapped or double-tapped. A single
 * tap counts only if it came within the tap timeout and the drag distance stayed below 10, so
 * ending a drag doesn't open the dialog. A double tap always opens it.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TapListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		if (event.getEventTime() - event.getDownTime() < ViewConfiguration.getTapTimeout()) {
			if (editorActivity.dragDistance < 10) editorActivity.showDialog(dialogId);
		}
		return true;
	}
	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		editorActivity.showDialog(dialogId);
		return true;
	}
	private final int dialogId;

	final EditorActivity editorActivity;

	public TapListener(EditorActivity editorActivity, int dialogId) {
		this.editorActivity = editorActivity;
		this.dialogId = dialogId;
	}
}
