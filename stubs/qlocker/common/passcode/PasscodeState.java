// Replacement for the lock-screen library's passcode steps: CREATE the first entry of a new
// passcode, CONFIRM its re-entry, CHANGE the current passcode before a new one, VERIFY a check.
package qlocker.common.passcode;

public enum PasscodeState {
    CREATE, CONFIRM, CHANGE, VERIFY
}
