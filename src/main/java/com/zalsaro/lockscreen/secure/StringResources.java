/*
 * Holds ten string resource IDs as static int fields that other code reads by name; the class does
 * nothing beyond setting them once when it is initialized.
 */
package com.zalsaro.lockscreen.secure;

/**
 * String resource IDs; fields assigned in the static block are read at run time.
 */
public final class StringResources
{

    public static final int add_password;
    public static final int change_password;
    public static final int date_color;
    public static final int default_slider_message_gesture;
    public static final int default_slider_message_slide;
    public static final int default_unlock_animation;
    public static final int lock_sound_key;
    public static final int slider_color;
    public static final int time_color;
    public static final int unlock_sound_key;

    static {
        // The values rise by one in declaration order; changing one changes which string any
        // reader of that field loads.
        add_password = 2131361792;
        change_password = 2131361793;
        date_color = 2131361794;
        default_slider_message_gesture = 2131361795;
        default_slider_message_slide = 2131361796;
        default_unlock_animation = 2131361797;
        lock_sound_key = 2131361798;
        slider_color = 2131361799;
        time_color = 2131361800;
        unlock_sound_key = 2131361801;
    }

    public StringResources()
    {
    }
}
