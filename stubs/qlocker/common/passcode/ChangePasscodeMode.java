// Replacement for the lock-screen library's change mode: the current passcode, then a new one.
// Prompts: current, wrong current, new, re-enter new, mismatch.
package qlocker.common.passcode;

public class ChangePasscodeMode extends PasscodeBinder.VerifyMode {
    private final int length;

    public ChangePasscodeMode(PasscodeBinder binder, String current, int length, PasscodeListener listener, String[] prompts) {
        super(binder, current, listener, prompts, PasscodeState.CHANGE);
        this.length = length;
    }

    @Override
    void onMatch(String text) {
        listener.onPasscodeEntered(text, PasscodeState.CHANGE);
        binder.startCreate(length, listener, new String[] {prompts[2], prompts[3], prompts[4]});
    }
}
