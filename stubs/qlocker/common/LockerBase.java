// Replacement for the lock-screen library's lock screen base: hears the screen turn on and off
// while it lives, and tells LockerService how it animates away.
package qlocker.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;

public abstract class LockerBase {
    public final Context mContext;
    private final ViewGroup mView;
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                onScreenOn();
            } else {
                onScreenOff();
            }
        }
    };

    public LockerBase(ViewGroup view) {
        mView = view;
        mContext = view.getContext();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    /** The lock screen's window content. */
    public ViewGroup getView() {
        return mView;
    }

    public void recycle() {
        mContext.unregisterReceiver(mScreenReceiver);
    }

    protected abstract void onScreenOn();

    protected abstract void onScreenOff();

    public abstract UnlockAnimator getUnlockAnimator();

    public abstract String getUnlockAnimationName();

    public abstract void onUnlockAnimationStart();

    public abstract void onUnlockAnimationCancel();
}
