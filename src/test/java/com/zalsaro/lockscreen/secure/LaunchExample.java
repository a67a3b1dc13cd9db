/*
 * Resolves the launcher entry through the package manager instead of naming an activity, runs it
 * under Robolectric, and prints its class name, its title and the title of each top-level
 * preference. main wraps the single test in a JUnit run so it works as a command-line program.
 */
package com.zalsaro.lockscreen.secure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does what the launcher does, with Robolectric as the Android host, and prints what
 * the first screen shows. Run by the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    public static void main(String[] args) {
        // Running through JUnitCore lets the RobolectricTestRunner annotation supply the Android
        // environment that a plain main lacks.
        Result result = JUnitCore.runClasses(LaunchExample.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 on success and 1 on any failure, so a shell can see the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setClass makes the intent explicit for the resolved class; the cast requires the
        // launcher activity to be a PreferenceActivity.
        PreferenceActivity screen = (PreferenceActivity) Robolectric.buildActivity(type, main.setClass(context, type)).setup().get();
        System.out.println(launcher.activityInfo.name + ": " + screen.getTitle());
        PreferenceScreen preferences = screen.getPreferenceScreen();
        for (int i = 0; i < preferences.getPreferenceCount(); i++) {
            System.out.println("  " + preferences.getPreference(i).getTitle());
        }
    }
}
