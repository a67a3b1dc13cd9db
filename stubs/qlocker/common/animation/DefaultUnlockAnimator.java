// Replacement for the lock-screen library's unlock animation: "fade" fades the lock screen out;
// a name it does not know unlocks without animating.
package qlocker.common.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import qlocker.common.LockerBase;
import qlocker.common.UnlockAnimator;

public class DefaultUnlockAnimator implements UnlockAnimator {
    private final LockerBase locker;
    private Animator animator;

    public DefaultUnlockAnimator(LockerBase locker) {
        this.locker = locker;
    }

    @Override
    public void start(final Runnable onEnd) {
        if (!"fade".equals(locker.getUnlockAnimationName())) {
            onEnd.run();
            return;
        }
        animator = ObjectAnimator.ofFloat(locker.getView(), View.ALPHA, 1f, 0f).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                locker.getView().setAlpha(1f);
                locker.onUnlockAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    onEnd.run();
                }
            }
        });
        animator.start();
    }

    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
