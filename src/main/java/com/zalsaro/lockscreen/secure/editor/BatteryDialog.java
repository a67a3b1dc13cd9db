/*
 * Provides the battery editing panel, anchored to the battery icon, which switches the icon on and
 * off, resizes it and resets its position. Toggling works directly on the owning EditorActivity:
 * it saves the flag, then either creates the icon and its drag wiring the first time or only flips
 * visibility afterwards, and starts or stops the battery holder to match. Size changes go through
 * BatterySizeTouchHandler, which resizes whatever this dialog's anchor currently is.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.ViewIdResources;
import com.zalsaro.lockscreen.secure.LayoutResources;

import qlocker.common.battery.BatteryView;

public final class BatteryDialog extends AnchoredDialog
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	public BatteryDialog(Context context, View anchor) {
		super(context, anchor);
	}

	@Override
	protected final View createContentView() {
		View contentView = View.inflate(getContext(), LayoutResources.edit_battery, null);

		CheckBox showBattery = (CheckBox) contentView.findViewById(ViewIdResources.show_battery);
		// The checkbox and the highlight are set from the saved flag before the listener is
		// attached, so the initial setChecked does not fire onCheckedChanged.
		boolean isBatteryShown = EditorPrefs.isBatteryShown(getContext());
		showBattery.setChecked(isBatteryShown);
		showBattery.setOnCheckedChangeListener(this);

		setHighlight(contentView.findViewById(ViewIdResources.main), isBatteryShown);

		BatterySizeTouchHandler batterySizeTouchHandler = new BatterySizeTouchHandler(this);
		contentView.findViewById(ViewIdResources.dec).setOnTouchListener(batterySizeTouchHandler);
		contentView.findViewById(ViewIdResources.inc).setOnTouchListener(batterySizeTouchHandler);

		contentView.findViewById(ViewIdResources.reset_position).setOnClickListener(this);
		return contentView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == ViewIdResources.show_battery) {
			// The owner activity must be the EditorActivity, since the battery holder and the root
			// layout are taken from it.
			EditorActivity activity = (EditorActivity) getOwnerActivity();

			EditorPrefs.saveBoolean(activity, "show_battery", isChecked);

			View mainView = findViewById(ViewIdResources.main);
			setHighlight(mainView, isChecked);
			if (isChecked) {
				boolean isNewBatteryIcon = false;
				// The icon is built at most once per activity; later toggles only change its
				// visibility, so its drag wiring and position survive.
				if (activity.batteryHolder == null) {
					// add battery
					activity.batteryHolder =
					EditorActivity.addBatteryView((RelativeLayout) activity.findViewById(ViewIdResources.root));
					activity.batteryHolder.view.setOnTouchListener(new DragTouchListener(
							activity,
							new GestureDetector(activity, new TapListener(activity, EditorActivity.DIALOG_BATTERY)),
							new BatteryPositionSaver(activity)));
					isNewBatteryIcon = true;
				} else {
					activity.batteryHolder.view.setVisibility(View.VISIBLE);
				}
				activity.batteryHolder.start();
				if (isNewBatteryIcon) {
					// the newly created battery icon becomes the anchor
					anchor = activity.getBatteryView();
				}
			} else {
				// GONE plus stop makes EditorActivity.isBatteryShown report false, so resume and
				// pause leave this holder alone.
				activity.batteryHolder.view.setVisibility(View.GONE);
				activity.batteryHolder.stop();
			}
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == ViewIdResources.reset_position) {
			SharedPreferences.Editor prefs = SettingsActivity.getUiPreferences(getContext()).edit();
			// With both keys removed, addBatteryView falls back to a left margin of 0 and bottom
			// alignment next time, and the lines below apply the same placement to the live icon
			// now.
			prefs.remove("battery_x");
			prefs.remove("battery_y");
			prefs.commit();
			BatteryView battery = (BatteryView) anchor;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) battery.getLayoutParams();
			params.leftMargin = 0;
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			battery.setLayoutParams(params);
		}
	}
}
