/*
 * Robolectric tests of PasswordActivity, whose mode comes from the extra.PASSWORD_STATE int: the
 * prompts show 0 creating a password, 1 changing it after the current one and 21 only verifying
 * it. Each test opens the activity with open, enters keys with type and reads the title through
 * prompt, then checks the result code and what SettingsActivity.getPassword returns. A new
 * password is typed twice in one string, so with four-digit entries "11111111" is an entry of
 * "1111" and its confirmation. In the change flow, a saved gesture drawn in GestureActivity can
 * replace the current password.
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
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final Context context = Input.context();

    /**
     * setup() creates, starts and resumes the activity, so its views exist before a test types
     * into them.
     */
    static PasswordActivity open(int state) {
        Intent intent = new Intent(Input.context(), PasswordActivity.class).putExtra("extra.PASSWORD_STATE", state);
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    /**
     * Keys go to the root view; a string longer than one entry runs through several steps of the
     * flow.
     */
    static void type(Activity activity, String keys) {
        Input.type(activity.findViewById(ViewIdResources.root), keys);
    }

    static String prompt(Activity activity) {
        return ((TextView) activity.findViewById(ViewIdResources.title)).getText().toString();
    }

    @Test
    public void createTakesTheNewPasswordTwice() {
        Input.listen();
        PasswordActivity create = open(0);
        assertEquals("Enter your new password", prompt(create));
        type(create, "1234");
        assertEquals("Re-enter your new password", prompt(create));
        type(create, "5678");
        // A confirmation that differs from the first entry shows the error, plays exactly one
        // sound and keeps the activity open.
        assertEquals("Wrong password", prompt(create));
        assertEquals(1, Input.sounds().size());
        assertFalse(create.isFinishing());
        // After a mismatch the flow starts again at the first entry, so eight ones give "1111"
        // twice and it is saved.
        type(create, "11111111");
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("1111", SettingsActivity.getPassword(context));
    }

    @Test
    public void changeChecksTheCurrentPasswordFirst() {
        SettingsActivity.savePassword(context, "1234");
        GestureTest.saveGesture(Input.Z);
        PasswordActivity change = open(1);
        assertEquals("Enter your current password", prompt(change));
        type(change, "0000");
        assertEquals("Wrong password", prompt(change));
        // The gesture icon is there after a wrong current password, since a gesture is saved.
        assertNotNull(change.gestureIcon);
        type(change, "1234");
        assertNull(change.gestureIcon);
        assertEquals("Enter your new password", prompt(change));
        type(change, "22222222");
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("2222", SettingsActivity.getPassword(context));
    }

    @Test
    public void theGestureStandsInForAForgottenPassword() {
        SettingsActivity.savePassword(context, "1234");
        GestureTest.saveGesture(Input.Z);
        PasswordActivity change = open(1);
        type(change, "0000");
        change.gestureIcon.performClick();
        // peekNextStartedActivity leaves the intent queued, so Input.follow can still open the
        // gesture screen from it.
        assertEquals(23, shadowOf(change).peekNextStartedActivity().getIntExtra("extra.GESTURE_STATE", -1));
        GestureActivity gesture = Input.follow(change, GestureActivity.class);
        GestureTest.draw(gesture, Input.Z);
        Input.returnTo(change, gesture);
        // A matching gesture takes the place of the current password: the icon goes and the next
        // eight keys save 3333.
        assertNull(change.gestureIcon);
        type(change, "33333333");
        assertEquals("3333", SettingsActivity.getPassword(context));
    }

    @Test
    public void verifyFinishesOnTheRightPasswordOnly() {
        SettingsActivity.savePassword(context, "123456");
        PasswordActivity verify = open(21);
        // The test expects six keys against a six-digit saved password to make one attempt.
        type(verify, "000000");
        assertEquals("Wrong password", prompt(verify));
        assertFalse(verify.isFinishing());
        type(verify, "123456");
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void aChosenLengthAppliesAtOnceAndTheSettingsShowChangePassword() {
        SettingsActivityFree settings = SettingsTest.start();
        SettingsTest.click(settings, "password");
        PasswordActivity create = Input.follow(settings, PasswordActivity.class);
        create.findViewById(ViewIdResources.settings).performClick();
        // Item 2 of the length dialog is expected to set six digits, and the indicator at once
        // shows six characters.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(6, SettingsActivity.getPasswordLength(context));
        assertEquals(6, ((TextView) create.findViewById(ViewIdResources.indicator)).getText().length());
        // Twelve keys are "123456" entered and confirmed, which finishes the activity.
        type(create, "123456123456");
        assertTrue(create.isFinishing());
        assertEquals("123456", SettingsActivity.getPassword(context));
        Input.returnTo(settings, create);
        assertEquals("Change recovery password", settings.findPreference("password").getTitle().toString());
    }
}
