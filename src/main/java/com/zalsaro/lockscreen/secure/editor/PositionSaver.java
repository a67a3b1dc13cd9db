/*
 * Saves a dragged component's margins as msg_x and msg_y and drops the msg_h and msg_v centering
 * flags. This is the reverse of what the slider dialog's centering buttons do, so only one way of
 * placing the component is stored per axis.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.SettingsActivity;

final class PositionSaver implements DragEndListener {
	@Override
	public final void onDragEnd(View component) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)component.getLayoutParams();
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(editorActivity).edit();
		editor.putInt("msg_x", layoutParams.leftMargin);
		editor.putInt("msg_y", layoutParams.topMargin);
		editor.remove("msg_h");
		editor.remove("msg_v");
		editor.commit();
	}

	final EditorActivity editorActivity;

	PositionSaver(EditorActivity editorActivity) {
	    this.editorActivity = editorActivity;
    }
}
