/*
 * Static helpers that read and write the editor's UI preferences, all through
 * SettingsActivity.getUiPreferences, plus small layout and size utilities. Float sizes fall back
 * to integer resources when unset, and every save writes one key and commits it before returning.
 */
package com.zalsaro.lockscreen.secure.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsaro.lockscreen.secure.DimenResources;
import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.StringResources;

final class EditorPrefs {
	public static boolean isTimeFormatEnabled(Context context) {
		return SettingsActivity.getUiPreferences(context).getBoolean("time_format", true);
	}
	
	public static float getTimeSize(Context context) {
		return getFloatPref(context, "time_size", DimenResources.default_time_size);
	}
	
	/**
	 * A missing key yields the -1 default, and any negative stored value is treated the same way,
	 * so the integer default resource is used, converted to float.
	 */
	private static float getFloatPref(Context context, String pref_name, int default_res_id) {
		float result = SettingsActivity.getUiPreferences(context).getFloat(pref_name, -1);
		if (result < 0) {
			result = (float)context.getResources().getInteger(default_res_id);
		}
		return result;
	}

	/**
	 * Makes text one unit smaller but never lets it reach zero or below: 12 becomes 11, while 1
	 * would become 0 and so stays 1, and 0.5 stays 0.5.
	 */
	public static float shrinkSize(float textSize) {
		float oldSize = textSize;
		textSize -= 1;
		if (textSize <= 0) {
			textSize = oldSize;
		}
		return textSize;
	}
	
	public static String getDateFormat(Context context) {
		return SettingsActivity.getUiPreferences(context).getString("date_format2", "0");
	}
	
	public static float getDateSize(Context context) {
		return getFloatPref(context, "date_size", DimenResources.default_date_size);
	}
	
	/**
	 * Null and empty stored text both fall back to a built-in message, chosen by whether
	 * SettingsActivity reports gestures as enabled.
	 */
	public static String getSliderMessageOrDefault(Context context) {
		String result = getSliderMessage(context);
		if (result == null || result.isEmpty()) {
			return context.getString(SettingsActivity.isGestureEnabled(context) ?
					StringResources.default_slider_message_gesture : StringResources.default_slider_message_slide);
		}
		return result;
	}

	public static String getSliderMessage(Context context) {
		// Returns null when no message was ever saved; the edit box shows this raw value, not the
		// default.
		return SettingsActivity.getUiPreferences(context).getString("slider_message", null);
	}

	public static float getSliderSize(Context context) {
		return getFloatPref(context, "slider_size", DimenResources.default_slider_size);
	}

	public static boolean isBatteryShown(Context context) {
		return SettingsActivity.getUiPreferences(context).getBoolean("show_battery", true);
	}

	public static float getBatterySize(Context context) {
		return getFloatPref(context, "battery_size", DimenResources.default_battery_size);
	}

	/**
	 * Assumes RelativeLayout params. Bottom alignment is cleared because it would conflict with
	 * vertical centering.
	 */
	static void centerVertically(View view) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		view.setLayoutParams(layoutParams);
	}

	static void saveBoolean(Context context, String name, boolean value) {
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(context).edit();
		editor.putBoolean(name, value);
		// commit writes synchronously on the calling thread, so the value is stored by the time
		// the method returns.
		editor.commit();
	}

	static void saveInt(Context context, String name, int value) {
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(context).edit();
	    editor.putInt(name, value);
	    editor.commit();
	}

	static void saveFloat(Context context, String name, float value) {
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(context).edit();
		editor.putFloat(name, value);
	    editor.commit();
	}

	static void saveString(Context context, String name, String value) {
		SharedPreferences.Editor editor = SettingsActivity.getUiPreferences(context).edit();
		editor.putString(name, value);
	    editor.commit();
	}
}
