/*
 * Robolectric tests of two settings paths that end on the lock screen: the sounds chosen in
 * SettingsSoundActivityFree and the image picked in BackgroundActivity. choose clicks a sound
 * item, checks that the framework ringtone picker was requested and hands a picked URI back, where
 * null is the picker's silent choice. GestureTest.lock returns the lock window that the assertions
 * look into.
 */
package com.zalsaro.lockscreen.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.ViewGroup;

import com.zalsaro.lockscreen.secure.editor.EditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qlocker.common.LockerService;
import qlocker.common.bg.BackgroundActivity;
import qlocker.common.bg.PhotoView;
import qlocker.common.free.BannerUtils;

@RunWith(RobolectricTestRunner.class)
public class SoundAndBackgroundTest {
    private final Context context = Input.context();

    /**
     * Runs after every test, also a failing one, so the locker is unlocked before the next test.
     */
    @After
    public void unlock() {
        LockerService.unlock(context, false);
    }

    /** Chooses a sound in the sound screen, through the framework's ringtone picker. */
    private static void choose(SettingsSoundActivityFree sounds, String key, Uri uri) {
        sounds.findPreference(key).performClick(sounds.getPreferenceScreen());
        Intent picker = shadowOf(sounds).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        shadowOf(sounds).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri));
    }

    @Test
    public void theChosenUnlockSoundPlaysAndTheSilentChoiceNone() {
        SettingsSoundActivityFree sounds = Robolectric.buildActivity(SettingsSoundActivityFree.class).setup().get();
        String[] titles = {"Sounds", "Lock sound", "Unlock sound", "Error sound"};
        assertEquals(titles.length, sounds.getPreferenceScreen().getPreferenceCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], sounds.getPreferenceScreen().getPreference(i).getTitle().toString());
        }
        assertNotNull(BannerUtils.findBanner(sounds));
        Uri chime = Uri.parse("content://media/internal/audio/media/7");
        choose(sounds, "unlock_sound", chime);
        // The unlock sound gets a chime and the lock sound gets silence.
        choose(sounds, "lock_sound", null);

        Input.listen();
        Input.swipe(GestureTest.lock(), true);
        // After the unlock swipe the recorded sounds are exactly the chime; the silent lock sound
        // adds nothing.
        assertEquals(Input.sound(chime), Input.sounds());
    }

    @Test
    public void aPickedBackgroundShowsOnTheLockScreenAndInTheEditor() throws IOException {
        // With the help flag set, the editor opens without its help dialog.
        SettingsActivity.getUiPreferences(context).edit().putBoolean("edit_help_shown", true).commit();
        // No background is shown before an image is picked.
        assertNull(((PhotoView) Robolectric.buildActivity(EditorActivity.class).setup().get().findViewById(ViewIdResources.background)).getDrawable());
        // A real 4x4 PNG in the cache directory gives the file URI an image to load.
        File image = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        BackgroundActivity picker = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        // The picker asks for image content during setup, with no click.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Getting a file URI back finishes the picker.
        assertTrue(picker.isFinishing());

        // The picked image then shows both behind the lock window and in a new editor.
        ViewGroup window = GestureTest.lock();
        assertNotNull(((PhotoView) window.findViewById(ViewIdResources.background)).getDrawable());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        assertNotNull(((PhotoView) editor.findViewById(ViewIdResources.background)).getDrawable());
    }
}
