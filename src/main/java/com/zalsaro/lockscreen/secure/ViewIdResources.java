/*
 * Holds view ID constants used with findViewById and layout rules. Fields with inline values are
 * compile-time constants. The others are blank finals assigned once in the static block, so they
 * are read from this class at run time and cannot be switch case labels. In these files
 * new_gesture_preview, root and fits_system_windows are the ones used.
 */
package com.zalsaro.lockscreen.secure;

public final class ViewIdResources
{

    public static final int adjust_height = 2131623941;
    public static final int adjust_width = 2131623942;
    public static final int admob_banner = 2131623938;
    public static final int background;
    public static final int backgrounds = 2131623974;
    public static final int battery;
    public static final int book_now = 2131623958;
    public static final int buyButton = 2131623954;
    public static final int buy_now = 2131623959;
    public static final int buy_with = 2131623960;
    public static final int buy_with_google = 2131623961;
    public static final int cast_notification_id = 2131623937;
    public static final int classic = 2131623965;
    public static final int color_picker_view = 2131623978;
    public static final int date;
    public static final int date_color;
    public static final int date_dec;
    public static final int date_format;
    public static final int date_inc;
    public static final int dec;
    public static final int donate_with = 2131623962;
    public static final int donate_with_google = 2131623963;
    public static final int dt;
    public static final int dt_center_h;
    public static final int dt_center_v;
    public static final int feedback = 2131623977;
    /**
     * GesturePreviewListener looks this up and casts it to RelativeLayout before adding the
     * preview and delete icons.
     */
    public static final int fits_system_windows;
    public static final int gestures_overlay;
    public static final int google_wallet_classic = 2131623966;
    public static final int google_wallet_grayscale = 2131623967;
    public static final int google_wallet_monochrome = 2131623968;
    public static final int grayscale = 2131623969;
    public static final int help;
    public static final int hex_val = 2131623980;
    public static final int holo_dark = 2131623948;
    public static final int holo_light = 2131623949;
    public static final int hybrid = 2131623944;
    public static final int inc;
    public static final int indicator = 2131624014;
    public static final int keypad = 2131624015;
    public static final int left = 2131623939;
    public static final int logo_only = 2131623964;
    public static final int main;
    public static final int match_parent = 2131623956;
    public static final int monochrome = 2131623970;
    public static final int msg;
    public static final int msg_center_h;
    public static final int msg_center_v;
    public static final int msg_color;
    public static final int msg_dec;
    public static final int msg_inc;
    public static final int new_color_panel = 2131623982;
    /**
     * Set on the preview icon before the delete icon's RIGHT_OF and ALIGN_TOP rules refer to it.
     */
    public static final int new_gesture_preview;
    public static final int none = 2131623943;
    public static final int normal = 2131623945;
    public static final int old_color_panel = 2131623981;
    public static final int pro = 2131624020;
    public static final int production = 2131623950;
    public static final int rate = 2131623975;
    public static final int reset_position;
    public static final int right = 2131623940;
    /**
     * GestureLockMode looks this up inside the inflated passcode layout to bind passcode
     * verification.
     */
    public static final int root;
    public static final int sandbox = 2131623951;
    public static final int satellite = 2131623946;
    public static final int selectionDetails = 2131623955;
    public static final int set_background = 2131623973;
    public static final int settings;
    public static final int share = 2131623976;
    public static final int show_battery;
    public static final int slide = 2131623971;
    public static final int slider;
    public static final int slider_preference_seekbar = 2131624017;
    public static final int strict_sandbox = 2131623952;
    public static final int subtitle;
    public static final int terrain = 2131623947;
    public static final int test = 2131623953;
    public static final int text_hex_wrapper = 2131623979;
    public static final int time;
    public static final int time_color;
    public static final int time_dec;
    public static final int time_format;
    public static final int time_inc;
    public static final int title;
    public static final int widget = 2131624016;
    public static final int wrap_content = 2131623957;

    static {
        background = 2131623972;
        battery = 2131624018;
        date = 2131624013;
        date_color = 2131623996;
        date_dec = 2131623995;
        date_format = 2131623994;
        date_inc = 2131623997;
        dec = 2131623985;
        dt = 2131624011;
        dt_center_h = 2131623989;
        dt_center_v = 2131623988;
        fits_system_windows = 2131624009;
        gestures_overlay = 2131624010;
        help = 2131624019;
        inc = 2131623986;
        main = 2131623984;
        msg = 2131623998;
        msg_center_h = 2131624004;
        msg_center_v = 2131624003;
        msg_color = 2131624001;
        msg_dec = 2131624000;
        msg_inc = 2131624002;
        new_gesture_preview = 2131623936;
        reset_position = 2131623987;
        root = 2131624005;
        settings = 2131624006;
        show_battery = 2131623983;
        slider = 2131623999;
        subtitle = 2131624008;
        time = 2131624012;
        time_color = 2131623992;
        time_dec = 2131623991;
        time_format = 2131623990;
        time_inc = 2131623993;
        title = 2131624007;
    }

    /**
     * The constructor does nothing; every field is static.
     */
    public ViewIdResources()
    {
    }
}
