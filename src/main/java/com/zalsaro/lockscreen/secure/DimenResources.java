/*
 * Holds dimension resource identifiers. The four default_* sizes are set in the static block, so
 * unlike google_play_services_version they are not compile-time constants.
 */
package com.zalsaro.lockscreen.secure;

public final class DimenResources
{

    public static final int default_battery_size;
    public static final int default_date_size;
    public static final int default_slider_size;
    public static final int default_time_size;
    public static final int google_play_services_version = 2131492868;

    static {
        default_battery_size = 2131492867;
        default_date_size = 2131492865;
        default_slider_size = 2131492866;
        default_time_size = 2131492864;
    }

    public DimenResources()
    {
    }
}
