/*
 * Holds two int resource identifiers: gtm_analytics is a compile-time constant, and sl is assigned
 * when the class is initialized.
 */
package com.zalsaro.lockscreen.secure;

public final class AnalyticsResources
{

    public static final int gtm_analytics = 2131099648;
    public static final int sl;

    static {
        sl = 2131099649;
    }

    public AnalyticsResources()
    {
    }
}
