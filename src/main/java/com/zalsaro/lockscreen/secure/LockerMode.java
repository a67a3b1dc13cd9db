package com.zalsaro.lockscreen.secure;

/**
 * Base for lock modes; each subclass decides what setVisible enables or blocks.
 */
abstract class LockerMode
{

    final Locker locker;

    private LockerMode(Locker locker1)
    {
        super();
        locker = locker1;
    }

    /**
     * The byte argument is ignored.
     */
    LockerMode(Locker locker1, byte byte1)
    {
        this(locker1);
    }

    abstract void setVisible(boolean flag);
}
