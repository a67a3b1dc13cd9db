/*
 * Base for lock-screen modes. It holds the Locker a mode unlocks through, and each subclass must
 * implement setVisible.
 */
package com.zalsaro.lockscreen.secure;

abstract class LockerMode
{

    final Locker locker;

    LockerMode(Locker locker)
    {
        super();
        this.locker = locker;
    }

    abstract void setVisible(boolean visible);
}
