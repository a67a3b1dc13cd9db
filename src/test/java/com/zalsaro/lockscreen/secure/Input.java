package com.zalsaro.lockscreen.secure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import qlocker.common.LockerService;

/** What a person does in the tests: draws, presses keys, looks at the lock window, hears sounds. */
final class Input {
    static final float[][] Z = {{20, 20}, {60, 20}, {100, 20}, {140, 20}, {100, 60}, {60, 100}, {20, 140}, {60, 140}, {100, 140}, {140, 140}};
    static final float[][] O = new float[16][];
    static {
        for (int i = 0; i < O.length; i++) {
            double a = i * 2 * Math.PI / 15;
            O[i] = new float[] {(float) (80 + 60 * Math.cos(a)), (float) (80 + 60 * Math.sin(a))};
        }
    }

    private static final List<ShadowMediaPlayer> players = new ArrayList<>();

    private Input() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes every sound playable and starts listening from now on. */
    static void listen() {
        players.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sounds played since listen(), or since the last call. */
    static List<DataSource> sounds() {
        List<DataSource> played = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            played.add(player.getDataSource());
        }
        players.clear();
        return played;
    }

    static List<DataSource> sound(Uri... uris) {
        List<DataSource> sources = new ArrayList<>();
        for (Uri uri : uris) {
            sources.add(DataSource.toDataSource(context(), uri));
        }
        return sources;
    }

    /** Starts the activity that the caller started last, as the system would. */
    static <T extends Activity> T follow(Activity caller, Class<T> type) {
        Intent intent = shadowOf(caller).peekNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a finished activity's result back to the caller that started it. */
    static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the service that the caller started last. */
    static LockerService runService(Context caller) {
        Intent intent = shadowOf((android.content.ContextWrapper) caller).getNextStartedService();
        return Robolectric.buildService(LockerService.class, intent).create().startCommand(0, 1).get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** One stroke through the points, then the time the view needs to react. */
    static void stroke(View view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < points.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
        }
        float[] last = points[points.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length * 20, MotionEvent.ACTION_UP, last[0], last[1], 0));
        idle();
    }

    /** A swipe across the lock window, to the left or the right, and the frames that follow. */
    static void swipe(ViewGroup window, boolean left) {
        drag(window, left);
        idle();
    }

    /** A swipe and the one frame that ends its scroll. */
    static void drag(ViewGroup window, boolean left) {
        float[][] points = new float[8][];
        for (int i = 0; i < points.length; i++) {
            points[i] = new float[] {left ? 310 - 40 * i : 10 + 40 * i, 200};
        }
        stroke(window, points);
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The lock screen's window, or null when none is shown. */
    static ViewGroup lockWindow() {
        ShadowWindowManagerImpl windows = Shadow.extract(context().getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.getClass() == FrameLayout.class) {
                return (ViewGroup) view;
            }
        }
        return null;
    }

    /** The first view of that type inside root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the keypad's keys inside root, one per character. */
    static void type(View root, String keys) {
        ViewGroup keypad = root.findViewById(ViewIdResources.keypad);
        for (char key : keys.toCharArray()) {
            for (int row = 0; row < keypad.getChildCount(); row++) {
                ViewGroup line = (ViewGroup) keypad.getChildAt(row);
                for (int i = 0; i < line.getChildCount(); i++) {
                    Button button = (Button) line.getChildAt(i);
                    if (button.getText().toString().equals(String.valueOf(key))) {
                        button.performClick();
                    }
                }
            }
        }
    }
}
