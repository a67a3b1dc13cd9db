/*
 * Provides the date/time editing panel anchored to the date/time group. It centers the group,
 * picks the time and date colors, changes text sizes, toggles the time format and chooses a date
 * format. Every control first changes the live views in the activity, through the views themselves
 * or through clockHolder, and then saves the setting, so the screen and the stored preferences
 * stay in step. Text sizes are handled by one shared DateTimeSizeTouchHandler, and colors by
 * TimeColorListener and DateColorListener.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.LayoutResources;
import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.StringResources;
import com.zalsaro.lockscreen.secure.ViewIdResources;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import qlocker.common.utils.DateFormats;

public final class DateTimeDialog extends AnchoredDialog
		implements View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {
	EditorActivity activity;

	public DateTimeDialog(EditorActivity activity, View anchor) {
		super(activity, anchor);
		this.activity = activity;
	}

	@Override
	protected final View createContentView() {
		View contentView = View.inflate(activity, LayoutResources.edit_date_time, null);
		// date/time position
		contentView.findViewById(ViewIdResources.dt_center_h).setOnClickListener(this);
		contentView.findViewById(ViewIdResources.dt_center_v).setOnClickListener(this);
		// color
		contentView.findViewById(ViewIdResources.time_color).setOnClickListener(this);
		contentView.findViewById(ViewIdResources.date_color).setOnClickListener(this);

		// text size
		DateTimeSizeTouchHandler dateSizeTouchHandler = new DateTimeSizeTouchHandler(this);
		contentView.findViewById(ViewIdResources.time_dec).setOnTouchListener(dateSizeTouchHandler);
		contentView.findViewById(ViewIdResources.time_inc).setOnTouchListener(dateSizeTouchHandler);
		contentView.findViewById(ViewIdResources.date_dec).setOnTouchListener(dateSizeTouchHandler);
		contentView.findViewById(ViewIdResources.date_inc).setOnTouchListener(dateSizeTouchHandler);

		CheckBox timeFormat = (CheckBox) contentView.findViewById(ViewIdResources.time_format);
		timeFormat.setChecked(EditorPrefs.isTimeFormatEnabled(activity));
		timeFormat.setOnCheckedChangeListener(this);

		// date format
		Spinner dateFormat = (Spinner) contentView.findViewById(ViewIdResources.date_format);

		ArrayAdapter<String> dateFormatAdapter = new ArrayAdapter<String>(
				activity, android.R.layout.simple_spinner_item, DateFormats.getFormats(activity));
		dateFormatAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dateFormat.setAdapter(dateFormatAdapter);
		// The date format is stored as a string holding a list index and parsed back to an int
		// here. A stored "5" with only four formats is out of range, so the spinner keeps its
		// first entry.
		int currentDateFormatIndex = Integer.parseInt(EditorPrefs.getDateFormat(activity));
		if (currentDateFormatIndex < dateFormatAdapter.getCount()) {
			dateFormat.setSelection(currentDateFormatIndex);
		}
		dateFormat.setOnItemSelectedListener(this);

		return contentView;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();

		if (id == ViewIdResources.dt_center_h) {
			// date/time position
			View dt = activity.findViewById(ViewIdResources.dt);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dt.getLayoutParams();
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			dt.setLayoutParams(params);

			// Removing dt_x makes buildClockHolder center the group horizontally on the next
			// launch, matching the rule added to the live layout here.
			SharedPreferences.Editor prefs = SettingsActivity.getUiPreferences(activity).edit();
			prefs.putBoolean("dt_h", true);
			prefs.remove("dt_x");
			prefs.commit();
		} else if (id == ViewIdResources.dt_center_v) {
			// date/time position
			EditorPrefs.centerVertically(activity.findViewById(ViewIdResources.dt));

			// dt_y has to be removed because buildClockHolder checks dt_y before dt_v; if it
			// stayed, the saved top margin would win over centering.
			SharedPreferences.Editor prefs = SettingsActivity.getUiPreferences(activity).edit();
			prefs.putBoolean("dt_v", true);
			prefs.remove("dt_y");
			prefs.commit();
		} else if (id == ViewIdResources.time_color) {
			// colors
			TextView time = (TextView) activity.findViewById(ViewIdResources.time);
			// The picker starts from the view's current color, and its listener
			// applies and saves whatever color comes back.
			ColorPickerDialog colorPicker = new ColorPickerDialog(
					activity, time.getCurrentTextColor(), activity.getString(StringResources.time_color));
			colorPicker.listener = new TimeColorListener(this, time);
			colorPicker.show();
		} else if (id == ViewIdResources.date_color) {
			TextView date = (TextView) activity.findViewById(ViewIdResources.date);
			ColorPickerDialog colorPicker = new ColorPickerDialog(
					activity, date.getCurrentTextColor(), activity.getString(StringResources.date_color));
			colorPicker.listener = new DateColorListener(this, date);
			colorPicker.show();
		}
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == ViewIdResources.time_format) {
			// The running clock is updated before the preference is written, so the change shows
			// at once.
			activity.clockHolder.setTimeFormat(isChecked);

			EditorPrefs.saveBoolean(activity, "time_format", isChecked);
		}
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent.getId() == ViewIdResources.date_format) {
			// The spinner position itself is saved as the format, in string form under
			// date_format2, which is what createContentView parses back.
			String dateFormatIndex = String.valueOf(position);
			activity.clockHolder.setDateFormat(dateFormatIndex);

			EditorPrefs.saveString(activity, "date_format2", dateFormatIndex);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// do nothing
	}
}
