/*
 * Callback told which component a drag gesture has just finished moving.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.view.View;

interface DragEndListener {
	void onDragEnd(View component);
}
