package com.zalsaro.lockscreen.secure.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.Prediction;

import java.io.File;

/**
 * Keeps the unlock gesture, and the unconfirmed first drawing of a new one, in a gesture library
 * file in the app's storage. A drawing matches an entry when the platform's recognizer scores it
 * above MIN_SCORE.
 */
public final class GestureStorage
{

    private static final String FILE = "gestures";
    private static final String SAVED = "unlock";
    private static final String EDIT = "edit";
    private static final double MIN_SCORE = 2.0;

    private GestureStorage()
    {
    }

    private static GestureLibrary open(Context context)
    {
        GestureLibrary library = GestureLibraries.fromFile(new File(context.getFilesDir(), FILE));
        library.load();
        return library;
    }

    /** Replaces the unlock gesture and drops any unconfirmed drawing. */
    public static void save(Context context, Gesture gesture)
    {
        GestureLibrary library = open(context);
        library.removeEntry(SAVED);
        library.removeEntry(EDIT);
        library.addGesture(SAVED, gesture);
        library.save();
    }

    public static void delete(Context context)
    {
        new File(context.getFilesDir(), FILE).delete();
    }

    /** Keeps the first drawing of a new gesture until a second drawing confirms it. */
    static void saveEdit(Context context, Gesture gesture)
    {
        GestureLibrary library = open(context);
        library.removeEntry(EDIT);
        library.addGesture(EDIT, gesture);
        library.save();
    }

    /** Drops an unconfirmed first drawing; the saved gesture stays. */
    public static void cancelEdit(Context context)
    {
        GestureLibrary library = open(context);
        library.removeEntry(EDIT);
        library.save();
    }

    static boolean matchesSaved(Context context, Gesture gesture)
    {
        return matches(context, SAVED, gesture);
    }

    static boolean matchesEdit(Context context, Gesture gesture)
    {
        return matches(context, EDIT, gesture);
    }

    private static boolean matches(Context context, String name, Gesture gesture)
    {
        for (Prediction prediction : open(context).recognize(gesture))
        {
            if (name.equals(prediction.name))
            {
                return prediction.score > MIN_SCORE;
            }
        }
        return false;
    }
}
