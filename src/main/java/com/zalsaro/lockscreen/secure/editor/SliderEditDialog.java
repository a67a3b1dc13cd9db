/*
 * Anchored dialog for editing the lock screen's slider message: its text, color, size and
 * centering. It works directly on the activity's slider TextView, so each change shows at once,
 * and saves each change to the UI preferences as it happens. Text is saved when the keyboard's
 * Done action fires, colors through ColorChangeListener, sizes through TextSizeRepeatListener when
 * a press ends, and centering here in onClick.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.LayoutResources;
import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.StringResources;
import com.zalsaro.lockscreen.secure.ViewIdResources;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

public final class SliderEditDialog extends AnchoredDialog implements View.OnClickListener, TextView.OnEditorActionListener {
	public SliderEditDialog(EditorActivity activity, View anchor) {
		super(activity, anchor);
		this.activity = activity;
		// Looked up in the activity, not in the dialog; the edit box in the dialog's layout uses
		// the same id.
		sliderTextView = (TextView) activity.findViewById(ViewIdResources.slider);
		
		// Adjust the window so it isn't hidden under the soft keyboard
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected final View createContentView() {
		View contentView = View.inflate(activity, LayoutResources.edit_slider, null);
		
		EditText messageBox = (EditText)contentView.findViewById(ViewIdResources.slider);
		if (SettingsActivity.isGestureEnabled(activity))
			messageBox.setHint(StringResources.default_slider_message_gesture);
		else
			messageBox.setHint(StringResources.default_slider_message_slide);
		// Shows the stored message as is, which may be null, while the hint shows the default the
		// screen would use.
		messageBox.setText(EditorPrefs.getSliderMessage(activity));
		messageBox.setOnEditorActionListener(this);

		// Wire up the color picker button
		View colorButton = contentView.findViewById(ViewIdResources.msg_color);
		colorButton.setOnClickListener(this);
		
		// Wire up the positioning buttons
		View msgCenterHButton = contentView.findViewById(ViewIdResources.msg_center_h);
		msgCenterHButton.setOnClickListener(this);
		View msgCenterVButton = contentView.findViewById(ViewIdResources.msg_center_v);
		msgCenterVButton.setOnClickListener(this);
		
		// Wire up the size buttons
		RepeatTouchListener listener = new TextSizeRepeatListener(this);
		// One listener serves both size buttons and tells them apart by view id.
		contentView.findViewById(ViewIdResources.msg_dec).setOnTouchListener(listener);
		contentView.findViewById(ViewIdResources.msg_inc).setOnTouchListener(listener);
		
		return contentView;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			EditorPrefs.saveString(activity, "slider_message", view.getText().toString());
			// Re-reads through the default-aware getter, so an emptied box puts the built-in
			// message back on screen.
			sliderTextView.setText(EditorPrefs.getSliderMessageOrDefault(activity));
		}
		// Returning false leaves the action unconsumed, so the platform's default handling for it
		// can still run.
		return false;
	}

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == ViewIdResources.msg_color) {
			// The picker starts at the slider's current text color.
			ColorPickerDialog colorPicker = new ColorPickerDialog(activity, sliderTextView.getCurrentTextColor(), activity.getString(StringResources.slider_color));
			colorPicker.listener = new ColorChangeListener(this);
			colorPicker.show();
		} else if (id == ViewIdResources.msg_center_h) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)sliderTextView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			sliderTextView.setLayoutParams(layoutParams);
			SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
			// Setting a centering flag removes the saved coordinate for that axis, the opposite of
			// what PositionSaver does.
			editor.putBoolean("msg_h", true);
			editor.remove("msg_x");
			editor.commit();
		} else if (id == ViewIdResources.msg_center_v) {
			EditorPrefs.centerVertically(sliderTextView);
			SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(activity).edit();
			editor.putBoolean("msg_v", true);
			editor.remove("msg_y");
			editor.commit();
		}
	}

	final EditorActivity activity;
	
	TextView sliderTextView;
}
