/*
 * Lets the user drag an editor component around its RelativeLayout parent by changing its margins,
 * while still passing every event to a gesture detector so taps are recognized. Movement is summed
 * into the activity's shared dragDistance, and once that reaches 10 the drag starts and the
 * component is highlighted. Each later move adds the finger's delta to the left and top margins.
 * On release or cancel after a drag, the highlight is removed and the end listener is told.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Fed before anything else, so the detector sees every event even while a drag is under
		// way.
		gestureDetector.onTouchEvent(event);
		int x = (int)event.getRawX();
		int y = (int)event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// dragDistance accumulates the distance moved (|dx| + |dy|) since the finger went
			// down; TapListener reads it to reject taps that wandered.
			editorActivity.dragDistance = 0;
			dragging = false;
			break;
		case MotionEvent.ACTION_UP: case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				AnchoredDialog.setHighlight(view, false);
				dragEndListener.onDragEnd(view);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			editorActivity.dragDistance += Math.abs(x - lastX) + Math.abs(y - lastY);
			if (dragging) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
				layoutParams.leftMargin += x - lastX;
				layoutParams.topMargin += y - lastY;
				view.setLayoutParams(layoutParams);
			} else if (editorActivity.dragDistance >= 10) {
				dragging = true;
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
				int[] relativeRules = layoutParams.getRules();
				// Centering or bottom-alignment rules would override the margins, so the
				// component's current spot is first converted to parent-relative margins. A view
				// at screen (100, 500) in a parent at (0, 50) gets left 100 and top 450, and stays
				// where it was.
				if (relativeRules[RelativeLayout.CENTER_HORIZONTAL] != 0 || relativeRules[RelativeLayout.CENTER_VERTICAL] != 0 || relativeRules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
					int[] location = new int[2];
					int[] viewLocation = new int[2];
					view.getLocationOnScreen(viewLocation);
					int[] parentLocation = new int[2];
					((View)view.getParent()).getLocationOnScreen(parentLocation);
					location[0] = viewLocation[0] - parentLocation[0];
					location[1] = viewLocation[1] - parentLocation[1];
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
					layoutParams.bottomMargin = 0;
					layoutParams.leftMargin = location[0];
					layoutParams.topMargin = location[1];
					view.setLayoutParams(layoutParams);
				}
				AnchoredDialog.setHighlight(view, true);
			}
			break;
		}
		lastX = x;
		lastY = y;
		// Always consumes the event so that later moves keep arriving here.
		return true;
	}

	private int lastX;
	private int lastY;
	private boolean dragging;
	private GestureDetector gestureDetector;
	private DragEndListener dragEndListener;

	final EditorActivity editorActivity;

	public DragTouchListener(EditorActivity editorActivity, GestureDetector gestureDetector, DragEndListener dragEndListener) {
		this.editorActivity = editorActivity;
		this.gestureDetector = gestureDetector;
		this.dragEndListener = dragEndListener;
	}
}
