/*
 * Handles a playback error by showing a short toast and closing the VideoPlayerActivity.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.Toast;

import com.cymefen.musebrowser.VideoPlayerActivity;

/**
 * Tells the user the video can't be played and closes the player.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoPlayerActivity activity;

    public ErrorListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Toast.makeText(activity, "Video nahi chal saka", Toast.LENGTH_SHORT).show();
        activity.finish();
        // Returning true marks the error as handled, so the player does not also call its
        // completion listener.
        return true;
    }
}
