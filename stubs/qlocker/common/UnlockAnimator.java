// Replacement for the lock-screen library's unlock animation contract.
package qlocker.common;

public interface UnlockAnimator {
    /** Animates the lock screen away and runs onEnd once it is gone, unless cancelled first. */
    void start(Runnable onEnd);

    /** Stops the animation and leaves the lock screen as it was. */
    void cancel();
}
