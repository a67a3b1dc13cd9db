/*
 * Holds layout resource identifiers passed to inflation calls; GestureLockMode inflates
 * gesture_overlay and passcode from here. Fields set in the static block are blank finals, so
 * unlike locker or background they are read at run time instead of being copied into calling code.
 */
package com.zalsaro.lockscreen.secure;

public final class LayoutResources
{

    public static final int background = 2130903040;
    public static final int connect = 2130903041;
    public static final int dialog_color_picker = 2130903042;
    public static final int edit_battery;
    public static final int edit_date_time;
    public static final int edit_help;
    public static final int edit_slider;
    public static final int editor;
    public static final int gesture;
    /**
     * Its root view must be a GestureOverlayView, because GestureLockMode casts the inflated
     * result to that type.
     */
    public static final int gesture_overlay;
    public static final int locker = 2130903050;
    public static final int main_page;
    /**
     * Must contain a view with the root ID, which GestureLockMode binds for passcode verification.
     */
    public static final int passcode;
    public static final int password;
    public static final int preference_color_widget = 2130903054;
    public static final int promotion_banner = 2130903055;
    public static final int promotion_item = 2130903056;
    public static final int slider_preference_dialog = 2130903057;

    static {
        edit_battery = 2130903043;
        edit_date_time = 2130903044;
        edit_help = 2130903045;
        edit_slider = 2130903046;
        editor = 2130903047;
        gesture = 2130903048;
        gesture_overlay = 2130903049;
        main_page = 2130903051;
        passcode = 2130903052;
        password = 2130903053;
    }

    public LayoutResources()
    {
    }
}
