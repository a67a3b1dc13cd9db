// Replacement for the lock-screen library's passcode screen: binds the `title` prompt, the
// `indicator` and the digit `keypad` inside the given root, and hands each full entry to the mode.
package qlocker.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PasscodeBinder implements View.OnClickListener {
    static final String DELETE = "Del";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    public Mode mode;
    public final Input input;
    private final TextView prompt;

    public PasscodeBinder(View root) {
        Context context = root.getContext();
        prompt = (TextView) root.findViewById(id(context, "title"));
        input = new Input((TextView) root.findViewById(id(context, "indicator")));
        ViewGroup keypad = (ViewGroup) root.findViewById(id(context, "keypad"));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                Button button = new Button(context);
                button.setText(KEYS[row * 3 + column]);
                button.setVisibility(KEYS[row * 3 + column].isEmpty() ? View.INVISIBLE : View.VISIBLE);
                button.setOnClickListener(this);
                line.addView(button);
            }
            keypad.addView(line);
        }
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** A new passcode of the given length, entered twice. Prompts: new, re-enter, mismatch. */
    public void startCreate(int length, PasscodeListener listener, String[] prompts) {
        mode = new CreateMode(this, length, listener, prompts);
    }

    /** A check against the passcode. Prompts: enter, wrong. */
    public void startVerify(String passcode, PasscodeListener listener, String[] prompts) {
        mode = new VerifyMode(this, passcode, listener, prompts, PasscodeState.VERIFY);
    }

    /** The key click sound. */
    public static void playKeySound(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    @Override
    public void onClick(View v) {
        String key = ((Button) v).getText().toString();
        mode.listener.onPasscodeRequested();
        if (key.equals(DELETE)) {
            input.delete();
        } else if (input.add(key)) {
            mode.onEntered(input.take());
        }
    }

    void showPrompt(String text) {
        prompt.setText(text);
    }

    /** The digits entered so far, shown as dots in the indicator. */
    public static final class Input {
        private final TextView indicator;
        private final StringBuilder digits = new StringBuilder();
        private int length;

        Input(TextView indicator) {
            this.indicator = indicator;
        }

        /** The entry's length; it starts over. */
        public void setLength(int length) {
            this.length = length;
            digits.setLength(0);
            show();
        }

        /** Whether the entry is full now. */
        boolean add(String digit) {
            digits.append(digit);
            show();
            return digits.length() >= length;
        }

        void delete() {
            if (digits.length() > 0) {
                digits.deleteCharAt(digits.length() - 1);
                show();
            }
        }

        String take() {
            String text = digits.toString();
            digits.setLength(0);
            show();
            return text;
        }

        private void show() {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < length; i++) {
                dots.append(i < digits.length() ? '\u25CF' : '\u25CB');
            }
            indicator.setText(dots);
        }
    }

    public abstract static class Mode {
        final PasscodeBinder binder;
        final PasscodeListener listener;
        final String[] prompts;

        Mode(PasscodeBinder binder, int length, PasscodeListener listener, String[] prompts) {
            this.binder = binder;
            this.listener = listener;
            this.prompts = prompts;
            binder.input.setLength(length);
            binder.showPrompt(prompts[0]);
        }

        abstract void onEntered(String text);
    }

    static class VerifyMode extends Mode {
        private final String passcode;
        private final PasscodeState state;

        VerifyMode(PasscodeBinder binder, String passcode, PasscodeListener listener, String[] prompts, PasscodeState state) {
            super(binder, passcode.length(), listener, prompts);
            this.passcode = passcode;
            this.state = state;
        }

        @Override
        final void onEntered(String text) {
            if (passcode.equals(text)) {
                onMatch(text);
            } else {
                binder.showPrompt(prompts[1]);
                listener.onPasscodeStateChanged(state);
            }
        }

        void onMatch(String text) {
            listener.onPasscodeEntered(text, PasscodeState.VERIFY);
        }
    }

    private static final class CreateMode extends Mode {
        private String first;

        CreateMode(PasscodeBinder binder, int length, PasscodeListener listener, String[] prompts) {
            super(binder, length, listener, prompts);
        }

        @Override
        void onEntered(String text) {
            if (first == null) {
                first = text;
                binder.showPrompt(prompts[1]);
                listener.onPasscodeEntered(text, PasscodeState.CREATE);
            } else if (first.equals(text)) {
                listener.onPasscodeEntered(text, PasscodeState.CONFIRM);
            } else {
                first = null;
                binder.showPrompt(prompts[2]);
                listener.onPasscodeStateChanged(PasscodeState.CONFIRM);
            }
        }
    }
}
