/*
 * Turns a press into one or more steps. A quick tap gives exactly one onRepeat on release, while
 * holding past the long-press timeout repeats steps every 150 ms until release. onPressStart runs
 * before any step and onPressEnd runs after the last.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RepeatTouchListener implements View.OnTouchListener
{
	Handler handler = new Handler();
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handler.postDelayed(repeatRunnable, ViewConfiguration.getLongPressTimeout());
			touchedView = v;
			onPressStart(v);
			v.setPressed(true);
			longPressed = false;
			break;
		
		case MotionEvent.ACTION_CANCEL: case MotionEvent.ACTION_UP:
			handler.removeCallbacks(repeatRunnable);
			// Without this a short tap would do nothing, because the runnable never ran.
			if (!longPressed) onRepeat(touchedView);
			onPressEnd(touchedView);
			v.setPressed(false);
			break;
		}
		return true;
	}
	
	Runnable repeatRunnable = new RepeatRunnable(this);
	
	View touchedView;
	
	boolean longPressed;
	
	protected abstract void onPressStart(View view);
	
	protected abstract void onRepeat(View view);

	protected abstract void onPressEnd(View view);
}
