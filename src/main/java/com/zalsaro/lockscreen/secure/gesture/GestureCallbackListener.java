package com.zalsaro.lockscreen.secure.gesture;

import android.gesture.Gesture;

/**
 * Hears the outcome of each drawing on a GestureOverlayBinder. Performed steps: 0 the first drawing
 * of a new gesture, 1 the current gesture drawn right in change mode, 2 the confirming drawing
 * matched the first; in verify mode, performed means the drawing matched the saved gesture. State
 * changes are drawings that did not match: 1 not the saved gesture, 2 a confirming drawing that
 * differed from the first.
 */
public interface GestureCallbackListener
{
    void onGesturePerformed(Gesture gesture, int step);

    void onGestureStateChanged(int step);
}
