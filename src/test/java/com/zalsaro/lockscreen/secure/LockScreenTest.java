/*
 * Checks the lock screen end to end under Robolectric. Each test starts with the locker turned on
 * from settings, its service running, the battery at 42% and sounds being recorded. The tests then
 * send screen and time broadcasts and read the lock window's views. They cover locking on
 * screen-off, unlocking by a swipe in either direction, a clock and battery that stay frozen while
 * the screen is off, the saved layout and colour, muted sound, and the lock coming back after a
 * restart.
 */
package com.zalsaro.lockscreen.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qlocker.common.LockerService;
import qlocker.common.battery.BatteryView;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Context context = Input.context();
    private LockerService service;
    private SettingsActivityFree settings;

    @Before
    public void lockerOn() {
        battery(42);
        settings = SettingsTest.start();
        SettingsTest.click(settings, "enable_locker");
        service = Input.runService(settings);
        Input.listen();
    }

    @After
    public void unlock() {
        LockerService.unlock(context, false);
    }

    private void battery(int level) {
        // Sent as sticky, so receivers registered later still get it; a scale of 100 makes the
        // level the percentage, so 42 shows as 42%.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Input.idle();
    }

    private void screen(String action) {
        context.sendBroadcast(new Intent(action));
        Input.idle();
    }

    static String text(View window, int id) {
        return ((TextView) window.findViewById(id)).getText().toString();
    }

    static String batteryLevel(ViewGroup window) {
        ViewGroup container = (ViewGroup) window.getChildAt(0);
        // The battery view is the second child of the window's first child.
        return ((BatteryView) container.getChildAt(1)).getContentDescription().toString();
    }

    @Test
    public void screenOffLocksAndASwipeUnlocks() {
        assertNull(Input.lockWindow());
        screen(Intent.ACTION_SCREEN_OFF);
        ViewGroup window = Input.lockWindow();
        // Matches a time such as 9:05 or 21:05, in either clock format.
        assertTrue(text(window, ViewIdResources.time).matches("\\d{1,2}:\\d\\d"));
        assertTrue(text(window, ViewIdResources.date).length() > 5);
        assertEquals("Swipe to unlock", text(window, ViewIdResources.slider));
        assertEquals("42%", batteryLevel(window));
        // Locking plays the default notification sound, and the swipe plays it once more.
        assertEquals(Input.sound(Settings.System.DEFAULT_NOTIFICATION_URI), Input.sounds());

        Input.swipe(window, true);
        assertNull(Input.lockWindow());
        assertEquals(Input.sound(Settings.System.DEFAULT_NOTIFICATION_URI), Input.sounds());
    }

    @Test
    public void theScreenGoingOffDuringTheUnlockAnimationKeepsTheLock() {
        screen(Intent.ACTION_SCREEN_OFF);
        ViewGroup window = Input.lockWindow();
        // drag stops after one frame, so the unlock animation is still running when the screen
        // goes off again. The same window stays, fully opaque, on pager item 1.
        Input.drag(window, true);
        screen(Intent.ACTION_SCREEN_OFF);
        assertSame(window, Input.lockWindow());
        assertEquals(1f, window.getAlpha(), 0);
        assertEquals(1, Input.find(window, ViewPager.class).getCurrentItem());
    }

    @Test
    public void lockNowLocksAtOnceAndASwipeTheOtherWayUnlocks() {
        SettingsTest.click(settings, "lock");
        // runService handled only the first start, so the lock-now intent is delivered by hand
        // with start ID 2.
        service.onStartCommand(shadowOf(settings).getNextStartedService(), 0, 2);
        Input.idle();
        ViewGroup window = Input.lockWindow();
        assertNotNull(window);
        Input.swipe(window, false);
        assertNull(Input.lockWindow());
    }

    @Test
    public void clockAndBatteryRestOnlyWhileTheScreenIsOff() {
        screen(Intent.ACTION_SCREEN_OFF);
        screen(Intent.ACTION_SCREEN_ON);
        screen(Intent.ACTION_SCREEN_OFF);
        ViewGroup window = Input.lockWindow();
        String time = text(window, ViewIdResources.time);
        // Another zone changes the time shown, as the passing minutes would.
        TimeZone zone = TimeZone.getDefault();
        // 19800000 ms is the five-and-a-half-hour offset paired here with Asia/Kolkata. Switching
        // to the other zone makes the refreshed time differ from the one read above.
        TimeZone.setDefault(TimeZone.getTimeZone(zone.getRawOffset() == 19800000 ? "UTC" : "Asia/Kolkata"));
        battery(10);
        screen(Intent.ACTION_TIME_TICK);
        // With the screen off, neither the tick nor the new battery level reaches the window.
        assertEquals(time, text(window, ViewIdResources.time));
        assertEquals("42%", batteryLevel(window));

        screen(Intent.ACTION_SCREEN_ON);
        // Screen-on refreshes both.
        assertNotEquals(time, text(window, ViewIdResources.time));
        assertEquals("10%", batteryLevel(window));
        TimeZone.setDefault(zone);
    }

    @Test
    public void noSoundWhenSoundIsOff() {
        // With sound off, neither locking nor unlocking plays anything.
        SettingsActivity.getUiPreferences(context).edit().putBoolean("enable_sound", false).commit();
        screen(Intent.ACTION_SCREEN_OFF);
        Input.swipe(Input.lockWindow(), true);
        assertEquals(Collections.emptyList(), Input.sounds());
    }

    @Test
    public void theLockScreenShowsTheLayoutTheEditorSaved() {
        // These are values as the layout editor would save them: date-time margins, slider text,
        // time colour and a hidden battery.
        SettingsActivity.getUiPreferences(context).edit().putInt("dt_x", 33).putInt("dt_y", 44).putString("slider_message", "Hello")
                .putInt("time_color", Color.RED).putBoolean("show_battery", false).commit();
        screen(Intent.ACTION_SCREEN_OFF);
        ViewGroup window = Input.lockWindow();
        RelativeLayout.LayoutParams dt = (RelativeLayout.LayoutParams) window.findViewById(ViewIdResources.dt).getLayoutParams();
        assertEquals(33, dt.leftMargin);
        assertEquals(44, dt.topMargin);
        assertEquals("Hello", text(window, ViewIdResources.slider));
        assertEquals(Color.RED, ((TextView) window.findViewById(ViewIdResources.time)).getCurrentTextColor());
        assertNull(Input.find(window, BatteryView.class));
    }

    @Test
    public void afterASystemRestartTheLockComesBackWithoutItsSoundOnce() {
        // Starts the service as the system does after a restart, with no intent and the retry
        // flag. The lock comes back, and only one sound is heard through the swipe that ends it.
        service.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        Input.idle();
        Input.swipe(Input.lockWindow(), true);
        assertEquals(Input.sound(Settings.System.DEFAULT_NOTIFICATION_URI), Input.sounds());

        screen(Intent.ACTION_SCREEN_OFF);
        // The next screen-off lock plays its sound again.
        assertEquals(Input.sound(Settings.System.DEFAULT_NOTIFICATION_URI), Input.sounds());
    }
}
