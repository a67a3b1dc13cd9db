/*
 * Holds three int animation resource identifiers; shake is assigned in the static block, so code
 * that uses it reads it from this class at run time.
 */
package com.zalsaro.lockscreen.secure;

public final class AnimResources
{

    public static final int promotion_push_up_in = 2130968576;
    public static final int promotion_push_up_out = 2130968577;
    public static final int shake;

    static {
        shake = 2130968578;
    }

    public AnimResources()
    {
    }
}
