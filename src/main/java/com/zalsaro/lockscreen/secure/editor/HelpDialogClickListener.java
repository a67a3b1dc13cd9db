/*
 * Sets edit_help_shown when the help dialog's button is pressed, which stops
 * EditorActivity.onCreate from opening the help again.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.DialogInterface;

final class HelpDialogClickListener implements DialogInterface.OnClickListener {
	final EditorActivity activity;

	HelpDialogClickListener(EditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditorPrefs.saveBoolean(activity, "edit_help_shown", true);
	}
}
