/*
 * Forwards a popup menu selection to the editor activity, which decides what to show, and returns
 * true so the menu treats the click as handled.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint("NewApi")
final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		editorActivity.showDialogForMenuItem(item);
		return true;
	}

	final EditorActivity editorActivity;

	MenuItemClickListener(EditorActivity editorActivity) {
		this.editorActivity = editorActivity;
	}
}
