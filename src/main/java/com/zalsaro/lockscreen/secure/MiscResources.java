/*
 * Holds two int resource identifiers; editor is set in the static block, not inline.
 */
package com.zalsaro.lockscreen.secure;

public final class MiscResources
{

    public static final int editor;
    public static final int main = 2131689473;

    static {
        editor = 2131689472;
    }

    public MiscResources()
    {
    }
}
