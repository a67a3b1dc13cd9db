/*
 * A lock-screen mode in which a full-size gesture overlay lies on top of the lock view, and any
 * performed gesture unlocks. With no recovery password, both views go straight into the given
 * RelativeLayout. With one, they share a FrameLayout. The first gesture state change then inflates
 * a hidden passcode view and a toggle button into the RelativeLayout. Clicking the button swaps
 * which of the two is visible, and any passcode entry unlocks. Both state-change paths play the
 * error sound when the locker has a player.
 */
package com.zalsaro.lockscreen.secure;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.zalsaro.lockscreen.secure.gesture.GestureCallbackListener;
import com.zalsaro.lockscreen.secure.gesture.GestureOverlayBinder;
import com.utils.ViewInflater;
import qlocker.common.passcode.PasscodeListener;
import qlocker.common.passcode.PasscodeState;
import qlocker.common.passcode.PasscodeBinder;

final class GestureLockMode extends LockerMode
    implements android.view.View.OnClickListener, PasscodeListener, GestureCallbackListener
{

    /**
     * Overlay that reports gesture results to this class; its parent chain leads back to the
     * containers built in the constructor.
     */
    private GestureOverlayView gestureOverlay;
    /**
     * Stays null until the first gesture state change while a password is set. In this class
     * onClick is wired only to passwordButton, which is created in the same step, so onClick never
     * sees it null.
     */
    private View passcodeView;
    /**
     * Toggle button whose image names the mode a click switches to: password while the gestures
     * are shown, gesture while the passcode view is shown.
     */
    private ImageView passwordButton;

    GestureLockMode(Locker locker, RelativeLayout relativelayout, View view)
    {
        super(locker);
        // Inflated before the layout branch so both branches add the same overlay instance.
        gestureOverlay = (GestureOverlayView)ViewInflater.inflate(LayoutResources.gesture_overlay, locker.mContext);
        // Whether strokes are drawn is read from settings once, at construction.
        gestureOverlay.setGestureVisible(SettingsActivity.shouldShowGesture(locker.mContext));
        (new GestureOverlayBinder(gestureOverlay)).startVerify(this);
        android.view.ViewGroup.LayoutParams layoutparams = new android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // The password setting fixes how deeply the overlay is nested. setVisible and
        // onGestureStateChanged read the password again and walk the parent chain. They therefore
        // assume the password has been neither set nor cleared since construction.
        if (SettingsActivity.getPassword(locker.mContext) == null)
        {
            relativelayout.addView(view, layoutparams);
            // Added after view, so the overlay is drawn on top and gets touches first.
            relativelayout.addView(gestureOverlay, layoutparams);
            return;
        } else
        {
            // With a recovery password the gesture layer gets its own container,
            // so the passcode view can be swapped in beside it
            FrameLayout framelayout = new FrameLayout(locker.mContext);
            framelayout.addView(view, layoutparams);
            framelayout.addView(gestureOverlay, layoutparams);
            relativelayout.addView(framelayout, layoutparams);
            return;
        }
    }

    @Override
    final void setVisible(boolean visible)
    {
        View view;
        // Either branch lands on the same RelativeLayout. Without a password that is the overlay's
        // parent; with one it is the FrameLayout's parent. So the whole container, including any
        // passcode view later added to it, is passed to ViewInflater.setEnabled.
        if (SettingsActivity.getPassword(locker.mContext) == null)
        {
            view = (View)gestureOverlay.getParent();
        } else
        {
            view = (View)gestureOverlay.getParent().getParent();
        }
        ViewInflater.setEnabled(view, visible);
    }

    @Override
    public final void onClick(View view)
    {
        // Each click swaps the FrameLayout holding the view and overlay with the passcode view.
        if (passcodeView.getVisibility() == View.VISIBLE)
        {
            ((View)gestureOverlay.getParent()).setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden passcode view takes no layout space.
            passcodeView.setVisibility(View.GONE);
            // With the keypad icon setting off, the button keeps the image it already had.
            if (SettingsActivity.isKeypadIconEnabled(locker.mContext))
            {
                passwordButton.setImageResource(DrawableResources.password);
            }
            return;
        }
        ((View)gestureOverlay.getParent()).setVisibility(View.GONE);
        // Reached when the passcode view is hidden: the gesture container is hidden and the
        // passcode view shown, the reverse of the branch above.
        passcodeView.setVisibility(View.VISIBLE);
        if (SettingsActivity.isKeypadIconEnabled(locker.mContext))
        {
            passwordButton.setImageResource(DrawableResources.gesture);
        }
    }

    @Override
    public final void onGesturePerformed(Gesture gesture, int step)
    {
        // Unlocks whatever step value the binder reports.
        locker.unlock();
    }

    @Override
    public final void onGestureStateChanged(int step)
    {
        // mPlayer may be null, in which case no sound plays.
        if (locker.mPlayer != null)
        {
            locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
        }
        // Builds the recovery UI lazily and once. The passcodeView null check stops a second
        // inflation on later changes, and nothing is built without a password.
        if (passcodeView == null && SettingsActivity.getPassword(locker.mContext) != null)
        {
            // Going up two levels reaches the RelativeLayout only because the constructor's
            // password branch nested the overlay in a FrameLayout.
            RelativeLayout relativelayout = (RelativeLayout)gestureOverlay.getParent().getParent();
            // Given a root, inflate attaches the new view as the last child of relativelayout,
            // which the next line fetches.
            View.inflate(locker.mContext, LayoutResources.passcode, relativelayout);
            passcodeView = relativelayout.getChildAt(relativelayout.getChildCount() - 1);
            // Starts hidden, so the gesture layer stays in front until the button is clicked.
            passcodeView.setVisibility(View.GONE);
            (new PasscodeBinder(passcodeView.findViewById(ViewIdResources.root))).startVerify(SettingsActivity.getPassword(locker.mContext), this, new String[] {
                "Enter recovery password", "Wrong password"
            });
            // Starts with the password image because the gesture layer is the visible one at this
            // point.
            passwordButton = PasswordActivity.createIconButton(relativelayout, DrawableResources.password);
            passwordButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onPasscodeEntered(String passcode, PasscodeState state)
    {
        // Unlocks on any passcode entry; the state argument is ignored.
        locker.unlock();
    }

    @Override
    public final void onPasscodeRequested()
    {
        // The key sound depends on the sound setting, not on whether mPlayer exists.
        if (SettingsSoundActivity.isSoundEnabled(locker.mContext))
        {
            PasscodeBinder.playKeySound(locker.mContext);
        }
    }

    @Override
    public final void onPasscodeStateChanged(PasscodeState state)
    {
        // Plays the same error sound as a gesture state change, and only when a player exists.
        if (locker.mPlayer != null)
        {
            locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
        }
    }
}
