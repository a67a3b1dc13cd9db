// Replacement for the lock-screen library's sound player: one sound at a time, through MediaPlayer.
package qlocker.common.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public class SoundPlayer implements MediaPlayer.OnCompletionListener {
    private final Context context;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /** Plays the sound, stopping the one before; null plays nothing. */
    public void play(Uri uri) {
        if (uri == null) {
            return;
        }
        release();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        try {
            player.setDataSource(context, uri);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // A sound that can't be played is skipped.
            release();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        release();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
