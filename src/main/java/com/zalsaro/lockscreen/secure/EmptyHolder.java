/*
 * Declares a final class with no fields and an empty constructor.
 */
package com.zalsaro.lockscreen.secure;

public final class EmptyHolder
{

    public EmptyHolder()
    {
    }
}
