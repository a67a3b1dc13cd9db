/*
 * Robolectric tests of the free edition's settings screen: the order of its items, the first-run
 * prompts, which screen and state each item starts, the banner and store link, and the
 * notification switch. start and click idle the main looper after acting, so posted work such as
 * the first-run dialog has run before the assertions. next takes the next activity started for
 * result, which removes it from the queue, so successive calls check successive starts in order.
 * answer checks the newest dialog's title before pressing one of its buttons.
 */
package com.zalsaro.lockscreen.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.zalsaro.lockscreen.secure.editor.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import qlocker.common.LockerNotificationActivity;
import qlocker.common.bg.BackgroundActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingsActivityFree start() {
        SettingsActivityFree activity = Robolectric.buildActivity(SettingsActivityFree.class).setup().get();
        Input.idle();
        return activity;
    }

    static void click(SettingsActivity activity, String key) {
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        Input.idle();
    }

    /**
     * A missing int extra reads as -1; pass a null extra to check only the started class.
     */
    static IntentForResult next(Activity activity, Class<?> type, String extra, int state) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(state, started.intent.getIntExtra(extra, -1));
        }
        return started;
    }

    static void answer(String title, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        Input.idle();
    }

    @Test
    public void firstStartAsksForAGestureThenARecoveryPassword() {
        SettingsActivityFree settings = start();
        // Expected titles in screen order; the count check catches extra or missing items.
        String[] titles = {"Enable lock screen", "Lock now", "Gesture lock", "Change gesture", "Add recovery password",
                "Show keypad icon", "Notification", "Background", "Edit layout", "Sounds"};
        assertEquals(titles.length, settings.getPreferenceScreen().getPreferenceCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], settings.getPreferenceScreen().getPreference(i).getTitle().toString());
        }
        // The first-run dialog appears without any click, from the idle in start.
        answer("Create your first gesture", DialogInterface.BUTTON_POSITIVE);
        GestureActivity gesture = Input.follow(settings, GestureActivity.class);
        // The same Z is stroked twice before the result goes back, after which the gesture box is
        // expected checked.
        Input.stroke(gesture.findViewById(ViewIdResources.root), Input.Z);
        Input.stroke(gesture.findViewById(ViewIdResources.root), Input.Z);
        Input.returnTo(settings, gesture);
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked());

        // Only after the gesture does the recovery-password prompt come, and accepting it starts
        // PasswordActivity in create state 0 with request code 512012.
        answer("Add recovery password", DialogInterface.BUTTON_POSITIVE);
        assertEquals(512012, next(settings, PasswordActivity.class, "extra.PASSWORD_STATE", 0).requestCode);
    }

    @Test
    public void cancelOnTheFirstPromptStartsNothing() {
        SettingsActivityFree settings = start();
        answer("Create your first gesture", DialogInterface.BUTTON_NEGATIVE);
        // Declining the first prompt leaves the queue of started activities empty.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void eachItemStartsItsScreen() {
        SettingsActivityFree settings = start();
        click(settings, "enable_gesture");
        // With nothing saved, the click starts GestureActivity in state 0 and leaves the box
        // unchecked.
        next(settings, GestureActivity.class, "extra.GESTURE_STATE", 0);
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked());
        click(settings, "change_gesture");
        next(settings, GestureActivity.class, "extra.GESTURE_STATE", 1);
        click(settings, "password");
        next(settings, PasswordActivity.class, "extra.PASSWORD_STATE", 0);
        click(settings, "change_background");
        // A null extra skips the state check for screens started without one.
        next(settings, BackgroundActivity.class, null, 0);
        click(settings, "tds");
        next(settings, EditorActivity.class, null, 0);
        click(settings, "sound_settings");
        next(settings, SettingsSoundActivityFree.class, null, 0);

        // commit writes at once, so the activity built by the next start reads a gesture lock, an
        // enabled locker and a saved password.
        SettingsActivity.getUiPreferences(settings).edit().putBoolean("enable_gesture", true).putBoolean("enable_locker", true).commit();
        SettingsActivity.savePassword(settings, "1234");
        settings = start();
        click(settings, "enable_gesture");
        // With a gesture lock on, the same item starts state 21 instead of 0, and the password
        // item starts state 1.
        next(settings, GestureActivity.class, "extra.GESTURE_STATE", 21);
        click(settings, "password");
        next(settings, PasswordActivity.class, "extra.PASSWORD_STATE", 1);
        assertEquals("Change recovery password", settings.findPreference("password").getTitle().toString());
        click(settings, "enable_locker");
        // The locker was on, yet after the click the box still reads checked while GestureActivity
        // runs in state 24.
        next(settings, GestureActivity.class, "extra.GESTURE_STATE", 24);
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_locker")).isChecked());
    }

    @Test
    public void freeEditionShowsABannerAndSendsProToTheStore() {
        SettingsActivityFree settings = start();
        AdView banner = qlocker.common.free.BannerUtils.findBanner(settings);
        // The banner sits second in a wrapper whose first child holds the preference list.
        ViewGroup wrapper = (ViewGroup) banner.getParent();
        assertEquals(banner, wrapper.getChildAt(1));
        assertEquals(settings.getListView(), ((ViewGroup) wrapper.getChildAt(0)).findViewById(android.R.id.list));

        // The pro menu item sends an ACTION_VIEW intent to the store page of the free package.
        assertTrue(shadowOf(settings).clickMenuItem(R.id.pro));
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=dev.checkers.free", store.getDataString());
    }

    @Test
    public void notificationSettingRoundTrips() {
        // The controller is kept so the screen can be paused and resumed at the end.
        ActivityController<SettingsActivityFree> controller = Robolectric.buildActivity(SettingsActivityFree.class).setup();
        SettingsActivityFree settings = controller.get();
        click(settings, "enable_locker");
        // Turns the locker on and runs its service before the notification item is tried.
        Input.runService(settings);
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Activity.NOTIFICATION_SERVICE);

        click(settings, "notification");
        // The first click posts one notification, flagged ongoing.
        assertEquals(1, shadowOf(notifications).size());
        assertTrue((shadowOf(notifications).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        click(settings, "notification");
        // A second click leaves the box checked and opens LockerNotificationActivity instead.
        assertTrue(((CheckBoxPreference) settings.findPreference("notification")).isChecked());
        LockerNotificationActivity off = Input.follow(settings, LockerNotificationActivity.class);
        ((ViewGroup) off.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking that screen's content view removes the notification and finishes it.
        Input.idle();
        assertTrue(off.isFinishing());
        assertEquals(0, shadowOf(notifications).size());
        // Only after pause and resume does the box show unchecked, so the screen reads the state
        // again on resume.
        controller.pause().resume();
        assertFalse(((CheckBoxPreference) settings.findPreference("notification")).isChecked());
    }
}
