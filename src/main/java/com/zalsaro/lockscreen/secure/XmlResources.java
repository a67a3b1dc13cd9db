package com.zalsaro.lockscreen.secure;

/**
 * Preference screen XML resource IDs; fields assigned in the static block are read at run time.
 */
public final class XmlResources
{

    public static final int settings;
    public static final int settings_sound;

    static {
        settings = 2131099650;
        settings_sound = 2131099651;
    }

    public XmlResources()
    {
    }
}
