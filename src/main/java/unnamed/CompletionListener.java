/*
 * Closes the VideoPlayerActivity as soon as the player reports that playback reached the end, with
 * no action from the user.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cymefen.musebrowser.VideoPlayerActivity;

/**
 * Closes the player when the video ends.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayerActivity activity;

    public CompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        activity.finish();
    }
}
