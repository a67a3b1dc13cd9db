/*
 * Sends every gesture the overlay reports to the current Mode object, so one overlay can switch
 * between verifying and creating by replacing mode. Each Mode shows its prompt in the title as it
 * is constructed and reports results to the listener as step codes. Create mode keeps its first
 * drawing through GestureStorage and checks the next drawing against it; verify mode checks
 * against the saved gesture. A start method must run before the first drawing, because mode is
 * null until then.
 */
package com.zalsaro.lockscreen.secure.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.ViewIdResources;

/**
 * Hands each drawing on a GestureOverlayView to the current mode: create, change or verify. A
 * `title` inside the overlay, where there is one, shows the mode's prompt.
 */
public final class GestureOverlayBinder
    implements GestureOverlayView.OnGesturePerformedListener
{

    /** What a drawing means now; assigning a new mode starts it. */
    public Mode mode;
    final Context context;
    private final TextView title;

    public GestureOverlayBinder(View view)
    {
        // The view must be a GestureOverlayView, or this cast throws ClassCastException.
        GestureOverlayView overlay = (GestureOverlayView) view;
        context = overlay.getContext();
        // The overlay may have no title, which leaves null here; showPrompt skips a null title.
        title = (TextView) overlay.findViewById(ViewIdResources.title);
        overlay.addOnGesturePerformedListener(this);
    }

    /** A new gesture: a first drawing, then a second that must match it. */
    public void startCreate(GestureCallbackListener listener)
    {
        // A fresh CreateMode starts with confirming false, so restarting creation always begins at
        // the first drawing.
        mode = new CreateMode(this, listener);
    }

    /** The saved gesture: performed when a drawing matches it. */
    public void startVerify(GestureCallbackListener listener)
    {
        mode = new VerifyMode(this, listener, "Draw your gesture");
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture)
    {
        mode.onGesture(gesture);
    }

    void showPrompt(String prompt)
    {
        if (title != null)
        {
            title.setText(prompt);
        }
    }

    public abstract static class Mode
    {
        final GestureOverlayBinder binder;
        final GestureCallbackListener listener;

        Mode(GestureOverlayBinder binder, GestureCallbackListener listener, String prompt)
        {
            this.binder = binder;
            this.listener = listener;
            binder.showPrompt(prompt);
        }

        abstract void onGesture(Gesture gesture);
    }

    /** Matches each drawing against the saved gesture. */
    static class VerifyMode extends Mode
    {
        VerifyMode(GestureOverlayBinder binder, GestureCallbackListener listener, String prompt)
        {
            super(binder, listener, prompt);
        }

        @Override
        final void onGesture(Gesture gesture)
        {
            // For example, a drawing that the recognizer scores above 2.0 for the saved entry goes
            // to onMatch. Any other drawing sets the retry prompt and reports state 1, and this
            // mode stays current.
            if (GestureStorage.matchesSaved(binder.context, gesture))
            {
                onMatch(gesture);
            } else
            {
                binder.showPrompt("Wrong gesture, try again");
                listener.onGestureStateChanged(1);
            }
        }

        void onMatch(Gesture gesture)
        {
            listener.onGesturePerformed(gesture, 0);
        }
    }

    private static final class CreateMode extends Mode
    {
        /**
         * Set after the first drawing and never cleared, so after a mismatch only the confirming
         * drawing is retried.
         */
        private boolean confirming;

        CreateMode(GestureOverlayBinder binder, GestureCallbackListener listener)
        {
            super(binder, listener, "Draw your new gesture");
        }

        @Override
        void onGesture(Gesture gesture)
        {
            if (!confirming)
            {
                GestureStorage.saveEdit(binder.context, gesture);
                confirming = true;
                binder.showPrompt("Draw it again to confirm");
                listener.onGesturePerformed(gesture, 0);
            } else if (GestureStorage.matchesEdit(binder.context, gesture))
            {
                listener.onGesturePerformed(gesture, 2);
            } else
            {
                binder.showPrompt("Not the same, draw it again to confirm");
                listener.onGestureStateChanged(2);
            }
        }
    }
}
