/*
 * Robolectric tests of EditorActivity: dragging its date-time group, message and battery icon, and
 * styling them in the dialogs that a tap or the settings menu opens. Helpers build raw
 * MotionEvents: drag moves a view by dx and dy from (100, 100), press taps a button with a down
 * and an up, and menu calls the popup menu's click listener with an item id and returns the dialog
 * that follows. Most results are checked both on the view and in the UI SharedPreferences. Every
 * test but the first sets edit_help_shown, which the first test shows keeps the help dialog from
 * opening.
 */
package com.zalsaro.lockscreen.secure.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalsaro.lockscreen.secure.SettingsActivity;
import com.zalsaro.lockscreen.secure.ViewIdResources;

import java.time.Duration;
import java.util.TimeZone;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import qlocker.common.battery.BatteryView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = SettingsActivity.getUiPreferences(context);

    static EditorActivity open() {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        // Idling runs the work the activity posted, such as showing the help dialog, before the
        // test looks for dialogs.
        ShadowLooper.idleMainLooper();
        return editor;
    }

    static void touch(View view, int action, float x, float y, long downTime, long time) {
        // Events of one gesture share downTime; metaState is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100, t, t);
        // A short move comes before the final one, so the view sees motion in two steps; the four
        // events are 20 ms apart.
        touch(view, MotionEvent.ACTION_MOVE, 106, 106, t, t + 20);
        touch(view, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, t, t + 40);
        touch(view, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, t, t + 60);
        ShadowLooper.idleMainLooper();
    }

    static void press(View button) {
        long t = SystemClock.uptimeMillis();
        // Touch events are used rather than performClick, so buttons that react to touches get a
        // real tap.
        touch(button, MotionEvent.ACTION_DOWN, 1, 1, t, t);
        touch(button, MotionEvent.ACTION_UP, 1, 1, t, t + 10);
    }

    /** Opens a dialog through the settings button's menu. */
    static Dialog menu(EditorActivity editor, int item) {
        editor.findViewById(ViewIdResources.settings).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu item of the given id, as a tap on that
        // item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a colour in the picker that the button opens. */
    static void pick(Dialog dialog, int button, int red, int green, int blue) {
        dialog.findViewById(button).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        int[] channels = {red, green, blue};
        int i = 0;
        // The picker's layout is the first child of its custom container: child 0 is the preview
        // and children 1 to 3 are the red, green and blue seek bars, hence i + 1.
        for (ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0); i < 3; i++) {
            ((SeekBar) layout.getChildAt(i + 1)).setProgress(channels[i]);
        }
        // OK hands Color.rgb of the three values to the listener; (255, 0, 0) gives Color.RED.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static int rule(View view, int verb) {
        // A rule that is not set reads 0; a set boolean rule reads RelativeLayout.TRUE, which is
        // -1.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
    }

    @Test
    public void helpComesUntilItsOkIsPressed() {
        open();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Pressing OK records that the help was shown, so the second editor opens no dialog.
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The reset forgets the first dialog, so getLatestDialog can only find a new one.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDateTimeGroupMovesAndItsDialogStylesIt() {
        TimeZone zone = TimeZone.getDefault();
        // The zone offset makes local time 15 o'clock: it is (48 - utcHour) mod 24 - 9, between -9
        // and 14, and utcHour plus it is 15 mod 24; for example, utcHour 10 gives GMT+5 and 15:00.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utcHour + 33) % 24 - 9)));
        prefs.edit().putBoolean("edit_help_shown", true).commit();
        EditorActivity editor = open();
        View dt = editor.findViewById(ViewIdResources.dt);
        // Dragging saves the new margins under dt_x and dt_y and drops horizontal centring.
        drag(dt, 40, 50);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dt.getLayoutParams();
        assertEquals(params.leftMargin, prefs.getInt("dt_x", -1));
        assertEquals(params.topMargin, prefs.getInt("dt_y", -1));
        assertEquals(0, rule(dt, RelativeLayout.CENTER_HORIZONTAL));

        long t = SystemClock.uptimeMillis();
        touch(dt, MotionEvent.ACTION_DOWN, 100, 100, t, t);
        touch(dt, MotionEvent.ACTION_UP, 100, 100, t, t + 10);
        // A tap without movement opens DateTimeDialog once the clock has moved on a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DateTimeDialog);

        // Centring both ways sets both rules and removes the saved position.
        dialog.findViewById(ViewIdResources.dt_center_h).performClick();
        dialog.findViewById(ViewIdResources.dt_center_v).performClick();
        assertNotEquals(0, rule(dt, RelativeLayout.CENTER_HORIZONTAL));
        assertNotEquals(0, rule(dt, RelativeLayout.CENTER_VERTICAL));
        assertFalse(prefs.contains("dt_x") || prefs.contains("dt_y"));

        TextView time = editor.findViewById(ViewIdResources.time);
        // One press of time_inc is expected to give 65, both stored and as the text size.
        press(dialog.findViewById(ViewIdResources.time_inc));
        assertEquals(65f, prefs.getFloat("time_size", 0), 0);
        assertEquals(65f, time.getTextSize(), 0.5);
        pick(dialog, ViewIdResources.time_color, 255, 0, 0);
        assertEquals(Color.RED, time.getCurrentTextColor());
        assertEquals(Color.RED, prefs.getInt("time_color", 0));

        // Under the 24-hour format the local hour reads "15:"; unchecking time_format gives "3:"
        // and stores false.
        assertTrue(time.getText().toString().startsWith("15:"));
        ((CheckBox) dialog.findViewById(ViewIdResources.time_format)).setChecked(false);
        assertTrue(time.getText().toString().startsWith("3:"));
        assertFalse(prefs.getBoolean("time_format", true));

        TextView date = editor.findViewById(ViewIdResources.date);
        String before = date.getText().toString();
        ((Spinner) dialog.findViewById(ViewIdResources.date_format)).setSelection(3);
        // Idling lets the spinner's selection reach its listener; position 3 is then stored as the
        // string "3" under date_format2 and changes the date text.
        ShadowLooper.idleMainLooper();
        assertEquals("3", prefs.getString("date_format2", null));
        assertNotEquals(before, date.getText().toString());
        // Puts back the zone that was the default before the test.
        TimeZone.setDefault(zone);
    }

    @Test
    public void theMessageDialogSetsTextColourCentreAndSize() {
        prefs.edit().putBoolean("edit_help_shown", true).commit();
        EditorActivity editor = open();
        TextView slider = editor.findViewById(ViewIdResources.slider);
        assertEquals("Swipe to unlock", slider.getText().toString());
        Dialog dialog = menu(editor, ViewIdResources.slider);
        EditText text = dialog.findViewById(ViewIdResources.slider);
        text.setText("Hello");
        // Typing alone does not change the slider; IME_ACTION_DONE applies the text and saves it
        // as slider_message.
        assertEquals("Swipe to unlock", slider.getText().toString());
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Hello", slider.getText().toString());
        assertEquals("Hello", prefs.getString("slider_message", null));

        // Picking (0, 0, 255) gives Color.BLUE.
        pick(dialog, ViewIdResources.msg_color, 0, 0, 255);
        assertEquals(Color.BLUE, slider.getCurrentTextColor());
        dialog.findViewById(ViewIdResources.msg_center_v).performClick();
        // Vertical centring replaces alignment to the parent's bottom and is saved as msg_v.
        assertNotEquals(0, rule(slider, RelativeLayout.CENTER_VERTICAL));
        assertEquals(0, rule(slider, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertTrue(prefs.getBoolean("msg_v", false));
        // One press of msg_dec is expected to give size 17.
        press(dialog.findViewById(ViewIdResources.msg_dec));
        assertEquals(17f, prefs.getFloat("slider_size", 0), 0);
    }

    @Test
    public void theBatteryPanelHidesResizesAndResetsTheIcon() {
        prefs.edit().putBoolean("edit_help_shown", true).commit();
        EditorActivity editor = open();
        BatteryView battery = editor.getBatteryView();
        drag(battery, 30, -60);
        assertTrue(prefs.contains("battery_x"));
        Dialog dialog = menu(editor, ViewIdResources.battery);
        assertTrue(dialog instanceof BatteryDialog);

        // Each inc press adds 8 up to 72: 48, 56, 64, 72, and the fifth press stays at 72.
        int[] sizes = {48, 56, 64, 72, 72};
        for (int size : sizes) {
            press(dialog.findViewById(ViewIdResources.inc));
            assertEquals(size, prefs.getFloat("battery_size", 0), 0);
        }
        // Seven dec presses from 72 go 64, 56, 48, 40, 32, 24 and stay at 24 on the seventh, the
        // lower limit.
        for (int i = 0; i < 7; i++) {
            press(dialog.findViewById(ViewIdResources.dec));
        }
        assertEquals(24f, prefs.getFloat("battery_size", 0), 0);

        // Resetting removes battery_x and battery_y, zeroes the left margin and puts back
        // alignment to the parent's bottom.
        dialog.findViewById(ViewIdResources.reset_position).performClick();
        assertFalse(prefs.contains("battery_x") || prefs.contains("battery_y"));
        assertEquals(0, ((RelativeLayout.LayoutParams) battery.getLayoutParams()).leftMargin);
        assertNotEquals(0, rule(battery, RelativeLayout.ALIGN_PARENT_BOTTOM));

        CheckBox show = dialog.findViewById(ViewIdResources.show_battery);
        // Unchecking the box hides the icon with GONE and saves show_battery as false; checking it
        // again shows the icon.
        show.setChecked(false);
        assertEquals(View.GONE, battery.getVisibility());
        assertFalse(prefs.getBoolean("show_battery", true));
        show.setChecked(true);
        assertEquals(View.VISIBLE, battery.getVisibility());
    }

    @Test
    public void theMenuOpensEachDialog() {
        prefs.edit().putBoolean("edit_help_shown", true).commit();
        EditorActivity editor = open();
        // Each menu item opens its own dialog type; help opens a plain AlertDialog.
        assertTrue(menu(editor, ViewIdResources.dt) instanceof DateTimeDialog);
        assertTrue(menu(editor, ViewIdResources.slider) instanceof SliderEditDialog);
        assertTrue(menu(editor, ViewIdResources.battery) instanceof BatteryDialog);
        assertTrue(menu(editor, ViewIdResources.help) instanceof AlertDialog);
    }
}
