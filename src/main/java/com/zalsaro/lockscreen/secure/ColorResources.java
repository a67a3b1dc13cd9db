/*
 * Maps color resource names to int identifiers for use from code. Every field except
 * default_gesture_color has an inline value, which makes it a compile-time constant, so code that
 * uses it gets the value copied in at build time. default_gesture_color is a blank final filled in
 * by the static initializer, so it is read from this class when used and cannot serve as a switch
 * case label. The class has no instance state, and its constructor does nothing.
 */
package com.zalsaro.lockscreen.secure;

public final class ColorResources
{

    public static final int common_action_bar_splitter = 2131558410;
    public static final int common_signin_btn_dark_text_default = 2131558401;
    public static final int common_signin_btn_dark_text_disabled = 2131558403;
    public static final int common_signin_btn_dark_text_focused = 2131558404;
    public static final int common_signin_btn_dark_text_pressed = 2131558402;
    public static final int common_signin_btn_default_background = 2131558409;
    public static final int common_signin_btn_light_text_default = 2131558405;
    public static final int common_signin_btn_light_text_disabled = 2131558407;
    public static final int common_signin_btn_light_text_focused = 2131558408;
    public static final int common_signin_btn_light_text_pressed = 2131558406;
    public static final int common_signin_btn_text_dark = 2131558424;
    public static final int common_signin_btn_text_light = 2131558425;
    /**
     * Blank final: the static block below must assign it exactly once, or the class does not
     * compile.
     */
    public static final int default_gesture_color;
    public static final int wallet_bright_foreground_disabled_holo_light = 2131558416;
    public static final int wallet_bright_foreground_holo_dark = 2131558411;
    public static final int wallet_bright_foreground_holo_light = 2131558417;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131558413;
    public static final int wallet_dim_foreground_holo_dark = 2131558412;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131558415;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131558414;
    public static final int wallet_highlighted_text_holo_dark = 2131558421;
    public static final int wallet_highlighted_text_holo_light = 2131558420;
    public static final int wallet_hint_foreground_holo_dark = 2131558419;
    public static final int wallet_hint_foreground_holo_light = 2131558418;
    public static final int wallet_holo_blue_light = 2131558422;
    public static final int wallet_link_text_light = 2131558423;
    public static final int wallet_primary_text_holo_light = 2131558426;
    public static final int wallet_secondary_text_holo_dark = 2131558427;

    static {
        // Runs once, when the class is first initialized, before any read of
        // default_gesture_color.
        default_gesture_color = 2131558400;
    }

    public ColorResources()
    {
    }
}
