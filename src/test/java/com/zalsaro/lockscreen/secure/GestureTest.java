/*
 * Drives GestureActivity and the lock screen under Robolectric by drawing two fixed shapes, Z and
 * O, then checks which drawings are accepted, which sounds play and what result state comes back.
 * The helpers open the activity with a state extra: this file uses 0 to create, 1 to change and 23
 * to verify. Most tests first save Z as the current gesture.
 */
package com.zalsaro.lockscreen.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.preference.CheckBoxPreference;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qlocker.common.LockerService;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final Context context = Input.context();

    static GestureActivity open(int state) {
        Intent intent = new Intent(Input.context(), GestureActivity.class).putExtra("extra.GESTURE_STATE", state);
        // setup() runs the activity through its start-up lifecycle, so its views exist before
        // drawing begins.
        return Robolectric.buildActivity(GestureActivity.class, intent).setup().get();
    }

    static void draw(Activity activity, float[][] shape) {
        Input.stroke(activity.findViewById(ViewIdResources.root), shape);
    }

    static void saveGesture(float[][] shape) {
        // The two equal drawings are the first and the confirming one; the activity finishing
        // shows that the gesture was accepted.
        GestureActivity create = open(0);
        draw(create, shape);
        draw(create, shape);
        assertTrue(create.isFinishing());
    }

    static void assertSaved(float[][] shape, float[][] other) {
        // A wrong drawing must leave the activity open and the right one must set RESULT_OK, which
        // proves that shape is saved and other is not.
        GestureActivity verify = open(23);
        draw(verify, other);
        assertFalse(verify.isFinishing());
        draw(verify, shape);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    static void assertDone(GestureActivity activity, int state) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(state, shadowOf(activity).getResultIntent().getIntExtra("extra.GESTURE_STATE", -1));
    }

    /** Draws O twice as the new gesture, which replaces Z. */
    static void finishChangeToO(GestureActivity change) {
        draw(change, Input.O);
        draw(change, Input.O);
        assertDone(change, 1);
        assertSaved(Input.O, Input.Z);
    }

    @After
    public void unlock() {
        // Runs after every test, failed ones included.
        LockerService.unlock(context, false);
    }

    @Test
    public void createShowsTheFirstDrawingAndSavesOnAMatchingSecond() {
        // Listening starts before the drawings, so the one sound counted comes from the mismatched
        // O.
        Input.listen();
        GestureActivity create = open(0);
        draw(create, Input.Z);
        assertNotNull(create.findViewById(ViewIdResources.new_gesture_preview));
        draw(create, Input.O);
        assertFalse(create.isFinishing());
        assertEquals(1, Input.sounds().size());

        // Deleting the first drawing removes its preview, and the next two drawings then count as
        // a fresh first and confirming pair.
        create.deleteIcon.performClick();
        assertNull(create.findViewById(ViewIdResources.new_gesture_preview));
        draw(create, Input.O);
        draw(create, Input.O);
        assertDone(create, 0);
        assertTrue(SettingsActivity.isGestureEnabled(context));
        assertSaved(Input.O, Input.Z);
    }

    @Test
    public void changeTakesTheCurrentGestureThenANewOne() {
        saveGesture(Input.Z);
        GestureActivity change = open(1);
        draw(change, Input.Z);
        // A correct current gesture moves on to creation without showing a preview icon.
        assertNull(change.previewIcon);
        finishChangeToO(change);
    }

    @Test
    public void aWrongCurrentGestureOffersTheRecoveryPassword() {
        saveGesture(Input.Z);
        // With a recovery password saved, a wrong current gesture offers the password icon, which
        // opens PasswordActivity in state 21.
        SettingsActivity.savePassword(context, "1234");
        Input.listen();
        GestureActivity change = open(1);
        draw(change, Input.O);
        assertEquals(1, Input.sounds().size());
        change.passwordIcon.performClick();
        assertEquals(21, shadowOf(change).peekNextStartedActivity().getIntExtra("extra.PASSWORD_STATE", -1));
        PasswordActivity password = Input.follow(change, PasswordActivity.class);
        Input.type(password.findViewById(ViewIdResources.root), "1234");
        Input.returnTo(change, password);
        // The right password removes the icon and skips the current-gesture step, so the next two
        // drawings set the new gesture.
        assertNull(change.passwordIcon);
        finishChangeToO(change);
    }

    @Test
    public void settingsTurnTheGestureAndTheLockerOffAfterTheRightGesture() {
        saveGesture(Input.Z);
        // The locker starts on, so clicking enable_locker turns it off, and that first asks for
        // the gesture.
        SettingsActivity.getUiPreferences(context).edit().putBoolean("enable_locker", true).commit();
        SettingsActivityFree settings = SettingsTest.start();
        SettingsTest.click(settings, "enable_locker");
        GestureActivity verify = Input.follow(settings, GestureActivity.class);
        Input.listen();
        draw(verify, Input.O);
        assertEquals(1, Input.sounds().size());
        draw(verify, Input.Z);
        // Only Z finishes the check and returns state 24; the locker checkbox clears once that
        // result is handed back.
        assertDone(verify, 24);
        Input.returnTo(settings, verify);
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_locker")).isChecked());

        SettingsTest.click(settings, "enable_gesture");
        verify = Input.follow(settings, GestureActivity.class);
        draw(verify, Input.Z);
        // Turning the gesture off asks for it the same way but returns state 21.
        assertDone(verify, 21);
        Input.returnTo(settings, verify);
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked());
        assertFalse(SettingsActivity.isGestureEnabled(context));
    }

    @Test
    public void backDropsAnUnconfirmedFirstDrawing() {
        saveGesture(Input.Z);
        GestureActivity change = open(1);
        // The correct Z passes the change step, so the O that follows is kept only as an
        // unconfirmed first drawing.
        draw(change, Input.Z);
        draw(change, Input.O);
        change.onBackPressed();
        GestureLibrary library = GestureLibraries.fromFile(new File(context.getFilesDir(), "gestures"));
        library.load();
        // Back drops that drawing: the library file keeps a single entry, and Z still verifies
        // while O does not.
        assertEquals(1, library.getGestureEntries().size());
        assertSaved(Input.Z, Input.O);
    }

    /**
     * Turns the locker on from settings, runs the service that settings started, then sends
     * screen-off and waits so that the lock window is shown.
     */
    static ViewGroup lock() {
        SettingsActivityFree settings = SettingsTest.start();
        SettingsTest.click(settings, "enable_locker");
        Input.runService(settings);
        Input.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Input.idle();
        return Input.lockWindow();
    }

    @Test
    public void theLockScreenOpensOnTheSavedGestureOnly() {
        saveGesture(Input.Z);
        SettingsActivity.getUiPreferences(context).edit().putBoolean("show_gesture", false).commit();
        ViewGroup window = lock();
        GestureOverlayView overlay = Input.find(window, GestureOverlayView.class);
        // With show_gesture false, the overlay draws no trail.
        assertFalse(overlay.isGestureVisible());
        Input.listen();
        Input.stroke(overlay, Input.O);
        assertEquals(1, Input.sounds().size());
        // A wrong O plays one sound and keeps the lock; Z removes the window.
        assertNotNull(Input.lockWindow());
        Input.stroke(overlay, Input.Z);
        assertNull(Input.lockWindow());
    }

    @Test
    public void withARecoveryPasswordAWrongGestureOpensThePasscode() {
        saveGesture(Input.Z);
        SettingsActivity.savePassword(context, "1234");
        ViewGroup window = lock();
        ViewGroup container = (ViewGroup) window.getChildAt(0);
        Input.stroke(Input.find(window, GestureOverlayView.class), Input.O);
        // The button is the container's last child, and the passcode keypad stays hidden until the
        // button is pressed.
        View button = container.getChildAt(container.getChildCount() - 1);
        View passcode = container.findViewById(ViewIdResources.root);
        assertEquals(View.GONE, passcode.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, passcode.getVisibility());
        Input.type(passcode, "0000");
        // A wrong code keeps the lock; 1234 removes it once the main looper has idled.
        assertNotNull(Input.lockWindow());
        Input.type(passcode, "1234");
        Input.idle();
        assertNull(Input.lockWindow());
    }
}
