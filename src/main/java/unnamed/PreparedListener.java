/*
 * Runs when the video is ready. It stores the player on the activity, where the touch gestures
 * later change its speed, and then starts playback.
 */
package unnamed;

import android.media.MediaPlayer;

import com.cymefen.musebrowser.VideoPlayerActivity;

/**
 * Keeps the prepared player, applies the chosen speed and starts playback.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlayerActivity activity;

    public PreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        activity.mediaPlayer = player;
        // At the normal speed of 1, no params are set.
        if (activity.playbackSpeed != 1f) {
            // A rejected speed is ignored, as in the speed menu.
            try {
                player.setPlaybackParams(player.getPlaybackParams().setSpeed(activity.playbackSpeed));
            } catch (Exception ex) {
            }
        }
        // Playback starts even when setting the speed failed, and then runs at the player's own
        // speed.
        player.start();
    }
}
