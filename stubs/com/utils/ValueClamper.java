// Replacement for the helper library's clamp, written from its caller.
package com.utils;

public final class ValueClamper {
    private ValueClamper() {
    }

    /** The value, kept within min and max. */
    public static <T extends Comparable<T>> T clamp(T value, T min, T max) {
        if (value.compareTo(min) < 0) {
            return min;
        }
        return value.compareTo(max) > 0 ? max : value;
    }
}
