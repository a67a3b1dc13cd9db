/*
 * Builds the lock screen layout editor from the saved UI preferences: a date/time group, a slider
 * message and, when enabled, a battery icon. Each of these can be dragged, and a tap on it opens
 * its own editing dialog. The settings button leads to a menu with the same dialogs. Dialogs
 * change the live views directly through the package-visible clockHolder and batteryHolder fields
 * and write to the same preferences that buildClockHolder and addBatteryView read. The clock and
 * battery holders run only between onResume and onPause.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.LayoutResources;
import com.zalsaro.lockscreen.secure.MiscResources;
import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.ViewIdResources;
import com.utils.DensityUtils;

import qlocker.common.ThemeApplier;
import qlocker.common.battery.BatteryHolder;
import qlocker.common.battery.BatteryView;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.utils.ClockViews;

public class EditorActivity extends Activity implements View.OnClickListener {

	int dragDistance = 0;
	/**
	 * Built once in onCreate. DateTimeDialog changes its time and date formats in place, so the
	 * change shows without rebuilding the views.
	 */
	ClockViews clockHolder;
	/**
	 * Null until a battery icon exists. onCreate fills it only when EditorPrefs.isBatteryShown is
	 * true, and otherwise BatteryDialog creates it later. Every reader here checks for null first.
	 */
	BatteryHolder batteryHolder;

	// CREATE
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeApplier.apply(this);
		setContentView(LayoutResources.editor);

		// ROOT
		RelativeLayout root = (RelativeLayout) findViewById(ViewIdResources.root);

		// DATE TIME
		clockHolder = buildClockHolder(root);

		final View dtView = root.findViewById(ViewIdResources.dt);
		// Each draggable element gets the same wiring: a DragTouchListener, a GestureDetector
		// whose TapListener opens that element's dialog, and a saver that stores the new margins
		// when a drag ends.
		dtView.setOnTouchListener(new DragTouchListener(this,
				new GestureDetector(this, new TapListener(this, DIALOG_DATE_TIME)),
				new DateTimePositionSaver(this)));

		final View slider = root.findViewById(ViewIdResources.slider);
		slider.setOnTouchListener(new DragTouchListener(this,
				new GestureDetector(this, new TapListener(this, DIALOG_SLIDER)), new PositionSaver(this)));

		batteryHolder = createBatteryHolder(root);
		if (batteryHolder != null) {
			batteryHolder.view.setOnTouchListener(new DragTouchListener(this,
					new GestureDetector(this, new TapListener(this, DIALOG_BATTERY)), new BatteryPositionSaver(this)));
		}

		// SETTINGS
		root.findViewById(ViewIdResources.settings).setOnClickListener(this);

		// BACKGROUND
		BackgroundActivity.loadBackground((PhotoView) root.findViewById(ViewIdResources.background));

		// DIALOG
		SharedPreferences prefs = SettingsActivity.getUiPreferences(this);
		// The help opens on every launch until its OK button is pressed, because only
		// HelpDialogClickListener sets edit_help_shown; dismissing it any other way leaves the
		// flag false.
		if (!prefs.getBoolean("edit_help_shown", false)) {
			showDialog(DIALOG_EDIT_HELP);
		}
	}

	/**
	 * Static and driven only by the views found under root, so any layout with the time, date, dt
	 * and slider ids can be set up the same way.
	 */
	public static ClockViews buildClockHolder(View root) {
		Context context = root.getContext();

		// TIME
		TextView time = (TextView) root.findViewById(ViewIdResources.time);
		time.setTextColor(SettingsActivity.getUiPreferences(context).getInt("time_color", Color.WHITE));
		time.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getTimeSize(context));

		// DATE
		TextView date = (TextView) root.findViewById(ViewIdResources.date);
		date.setTextColor(SettingsActivity.getUiPreferences(context).getInt("date_color", Color.WHITE));
		date.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getDateSize(context));

		// DATE/TIME GROUP
		View dtView = root.findViewById(ViewIdResources.dt);
		resetRightMargin(dtView);
		RelativeLayout.LayoutParams dtParams = (RelativeLayout.LayoutParams) dtView.getLayoutParams();
		// contains is used instead of a default value so that a missing key means automatic
		// placement. With no dt_x the group is centered horizontally. Vertically, dt_y beats dt_v,
		// and with neither set the group sits 80 dp from the top.
		SharedPreferences prefs = SettingsActivity.getUiPreferences(dtView.getContext());
		// horizontally
		if (prefs.contains("dt_x")) {
			dtParams.leftMargin = prefs.getInt("dt_x", 0);
		} else {
			dtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		// vertically
		if (prefs.contains("dt_y")) {
			dtParams.topMargin = prefs.getInt("dt_y", 0);
		} else if (prefs.contains("dt_v")) {
			dtParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			dtParams.topMargin = (int) DensityUtils.dpToPx(80, dtView.getContext());
		}

		// SLIDER
		TextView sliderMessage = (TextView) root.findViewById(ViewIdResources.slider);
		sliderMessage.setText(EditorPrefs.getSliderMessageOrDefault(context));
		sliderMessage.setTextColor(SettingsActivity.getUiPreferences(context).getInt("slider_color", Color.WHITE));
		sliderMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorPrefs.getSliderSize(context));
		resetRightMargin(sliderMessage);
		RelativeLayout.LayoutParams sliderParams = (RelativeLayout.LayoutParams) sliderMessage.getLayoutParams();
		prefs = SettingsActivity.getUiPreferences(sliderMessage.getContext());
		// horizontally
		if (prefs.contains("msg_x")) {
			sliderParams.leftMargin = prefs.getInt("msg_x", 0);
		} else {
			sliderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		// vertically
		if (prefs.contains("msg_y")) {
			sliderParams.topMargin = prefs.getInt("msg_y", 0);
		} else if (prefs.contains("msg_v")) {
			sliderParams.addRule(RelativeLayout.CENTER_VERTICAL);
		} else {
			// With neither msg_y nor msg_v, the message is pinned to the bottom edge and lifted 80
			// dp, the mirror of the date/time group's 80 dp top offset.
			sliderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			sliderParams.bottomMargin = (int) DensityUtils.dpToPx(80, sliderMessage.getContext());
		}

		// The time format flag and date format are read once here; later changes arrive through
		// setTimeFormat and setDateFormat from DateTimeDialog.
		return new ClockViews(time, EditorPrefs.isTimeFormatEnabled(context), date, EditorPrefs.getDateFormat(context));
	}

	/**
	 * Unsets the right margin by setting it to Integer.MIN_VALUE.
	 */
	private static void resetRightMargin(View view) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.rightMargin = Integer.MIN_VALUE;
		view.setLayoutParams(params);
	}

	// BATTERY
	public static BatteryHolder createBatteryHolder(RelativeLayout root) {
		// A null result means the battery is off, which is the state every user of batteryHolder
		// tests for.
		return EditorPrefs.isBatteryShown(root.getContext()) ? addBatteryView(root) : null;
	}

	/**
	 * Package-visible so BatteryDialog can add the icon later, when the user switches the battery
	 * on after the editor has opened.
	 */
	static BatteryHolder addBatteryView(RelativeLayout root) {
		BatteryView b = new BatteryView(root.getContext());
		int dp8 = (int) DensityUtils.dpToPx(8, root.getContext());
		b.setPadding(dp8, dp8, dp8, dp8);

		// Inserted at child index 1 rather than appended, so it sits right after the first child
		// in drawing order and below views declared later in the layout.
		root.addView(b, 1);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) b.getLayoutParams();
		SharedPreferences prefs = SettingsActivity.getUiPreferences(b.getContext());
		// A missing battery_x gives 0, the left edge, and a missing battery_y bottom-aligns the
		// icon. BatteryDialog's reset applies exactly these defaults.
		params.leftMargin = prefs.getInt("battery_x", 0);

		if (prefs.contains("battery_y")) {
			params.topMargin = prefs.getInt("battery_y", 0);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		b.setBatterySize(EditorPrefs.getBatterySize(b.getContext()));

		return new BatteryHolder(b);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIdResources.settings) {
			// PopupMenu exists only from Honeycomb on; older devices fall back to the options
			// menu, which onCreateOptionsMenu inflates only for them.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				PopupMenu popupMenu = new PopupMenu(this, v);
				getMenuInflater().inflate(MiscResources.editor, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(this));
				popupMenu.show();
			} else {
				openOptionsMenu();
			}
		}
	}

	void showDialogForMenuItem(MenuItem item) {
		int id = item.getItemId();
		// Menu items reuse the view id constants, so a menu choice and a tap on the element open
		// the same dialog.
		if (id == ViewIdResources.dt) {
			showDialog(DIALOG_DATE_TIME);
		} else if (id == ViewIdResources.slider) {
			showDialog(DIALOG_SLIDER);
		} else if (id == ViewIdResources.battery) {
			showDialog(DIALOG_BATTERY);
		} else if (id == ViewIdResources.help) {
			showDialog(DIALOG_EDIT_HELP);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			super.onCreateOptionsMenu(menu);
			getMenuInflater().inflate(MiscResources.editor, menu);
			return true;
		} else {
			return super.onCreateOptionsMenu(menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		showDialogForMenuItem(item);
		return true;
	}

	// DIALOGS
	private static final int DIALOG_EDIT_HELP = 60128;
	/**
	 * Not private because BatteryDialog passes it to the TapListener of an icon it creates. All
	 * four ids must stay distinct for onCreateDialog's switch.
	 */
	static final int DIALOG_BATTERY = 60323;
	private static final int DIALOG_DATE_TIME = 601241;
	private static final int DIALOG_SLIDER = 601242;

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity keeps the dialog built here for each id and reuses it on later showDialog
		// calls, so anchors are captured at first creation. For DIALOG_BATTERY the anchor is null
		// if no icon existed yet, and BatteryDialog then adopts the icon it creates.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_EDIT_HELP:
			AlertDialog.Builder b = new AlertDialog.Builder(this);
			View v = View.inflate(this, LayoutResources.edit_help, null);
			TextView msg = (TextView) v.findViewById(ViewIdResources.msg);
			// The message is HTML, so the bold red phrases come from Html.fromHtml rather than
			// from spans set in code.
			msg.setText(Html.fromHtml("<b><font color='red'>Drag to move</font></b> date, time, message, battery"
					+ "<br/>" + "<b><font color='red'>Tap item to show</font></b> settings panel"
					+ "<br/>" + "<b><font color='red'>Drag to move</font></b> settings panel"));
			b.setView(v);
			b.setPositiveButton("OK, got it", new HelpDialogClickListener(this));
			dialog = b.create();
			break;
		case DIALOG_SLIDER:
			dialog = new SliderEditDialog(this, findViewById(ViewIdResources.slider));
			break;
		case DIALOG_DATE_TIME:
			dialog = new DateTimeDialog(this, findViewById(ViewIdResources.dt));
			break;
		case DIALOG_BATTERY:
			dialog = new BatteryDialog(this, getBatteryView());
			break;
		}
		return dialog;
	}

	// RESUME/PAUSE
	@Override
	protected void onResume() {
		// The battery holder is started only when its icon is visible, so an icon hidden through
		// BatteryDialog stays stopped across resume.
		clockHolder.start();
		if (isBatteryShown()) {
			batteryHolder.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		clockHolder.stop();
		if (isBatteryShown()) {
			batteryHolder.stop();
		}
	}

	private boolean isBatteryShown() {
		// A holder whose view was set to GONE by BatteryDialog counts as not shown, even though it
		// is not null.
		return batteryHolder != null && batteryHolder.view.getVisibility() == View.VISIBLE;
	}

	/**
	 * @return battery icon or null if it was not shown initially
	 */
	public final BatteryView getBatteryView() {
		return batteryHolder != null ? batteryHolder.view : null;
	}
}
