// Replacement for the lock-screen library's service: while it runs, the screen turning off shows
// the app's lock screen (its `locker` layout and its Locker class) in a full-screen window over
// other apps, and an ongoing notification stays up while the user has it on.
package qlocker.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import qlocker.common.utils.NotificationUtils;
import qlocker.common.utils.PreferenceUtils;

public class LockerService extends Service {
    private static final String ACTION_LOCK = "qlocker.common.action.LOCK";
    private static final int NOTIFICATION_ID = 1;
    private static LockerBase sLocker;
    private static UnlockAnimator sAnimator;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                show();
            } else {
                updateNotification();
            }
        }
    };

    public static void start(Context context, boolean byUser) {
        context.startService(new Intent(context, LockerService.class));
    }

    public static void stop(Context context, boolean byUser) {
        context.stopService(new Intent(context, LockerService.class));
    }

    public static void lockNow(Context context) {
        context.startService(new Intent(context, LockerService.class).setAction(ACTION_LOCK));
    }

    /** The broadcast that makes the running service show or remove its notification. */
    public static String getNotificationAction(Context context) {
        return context.getPackageName() + ".action.NOTIFICATION";
    }

    /** Takes the lock screen away; animated, through the locker's UnlockAnimator. */
    public static void unlock(Context context, boolean animated) {
        if (sLocker == null || sAnimator != null) {
            return;
        }
        if (!animated) {
            remove();
            return;
        }
        sLocker.onUnlockAnimationStart();
        sAnimator = sLocker.getUnlockAnimator();
        sAnimator.start(new Runnable() {
            @Override
            public void run() {
                remove();
            }
        });
    }

    private static void remove() {
        ViewGroup view = sLocker.getView();
        ((WindowManager) view.getContext().getSystemService(WINDOW_SERVICE)).removeView(view);
        sLocker.recycle();
        sLocker = null;
        sAnimator = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        IntentFilter notification = new IntentFilter(getNotificationAction(this));
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, notification, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Restarted by the system: the lock screen comes back, without its lock sound.
            PreferenceUtils.getPreferences(this).edit().putLong("restarting_by_system", System.currentTimeMillis()).commit();
            show();
        } else if (ACTION_LOCK.equals(intent.getAction())) {
            show();
        }
        updateNotification();
        return START_STICKY;
    }

    void show() {
        if (sAnimator != null) {
            // The screen went off while unlocking: the lock screen stays.
            sAnimator.cancel();
            sAnimator = null;
        }
        if (sLocker != null) {
            return;
        }
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(getResources().getIdentifier("locker", "layout", getPackageName()), null);
        try {
            sLocker = (LockerBase) Class.forName(getPackageName() + ".Locker").getConstructor(ViewGroup.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app has no Locker(ViewGroup)", e);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
    }

    private void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!NotificationUtils.isEnabled(this)) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("locker", "Lock screen", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "locker");
        } else {
            builder = new Notification.Builder(this);
        }
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle("Lock screen is on").setOngoing(true).build());
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
