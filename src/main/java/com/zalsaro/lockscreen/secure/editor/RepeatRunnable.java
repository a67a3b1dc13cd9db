/*
 * Repeat step of a held button: it applies one step, schedules itself again 150 ms later and marks
 * the press as long.
 */
package com.zalsaro.lockscreen.secure.editor;

final class RepeatRunnable implements Runnable {
	@Override
	public final void run() {
		repeater.onRepeat(repeater.touchedView);
		repeater.handler.postDelayed(repeater.repeatRunnable, 150);
		repeater.longPressed = true;
	}
	
	final RepeatTouchListener repeater;

	RepeatRunnable(RepeatTouchListener repeater) {
	    this.repeater = repeater;
    }
}
