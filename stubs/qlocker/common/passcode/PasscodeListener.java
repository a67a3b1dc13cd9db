// Replacement for the lock-screen library's passcode listener, written from its callers.
package qlocker.common.passcode;

public interface PasscodeListener {
    /** A key was pressed. */
    void onPasscodeRequested();

    /** A step's entry was accepted: the text and the step. */
    void onPasscodeEntered(String text, PasscodeState state);

    /** An entry was wrong at this step. */
    void onPasscodeStateChanged(PasscodeState state);
}
