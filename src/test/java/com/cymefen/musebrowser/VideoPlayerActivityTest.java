/*
 * Tests the video player activity under Robolectric. It covers reading the url from the intent,
 * the prepared, error and completion listeners that drive the media player and the activity's
 * lifetime, the speed menu cycle, and drags that change volume and speed. Helpers build a set-up
 * activity, read its title and dispatch touches. Player is a real MediaPlayer that keeps its
 * playback params in a field, so tests can read back the speed the activity sets.
 */
package com.cymefen.musebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    /**
     * Without a url the extra is left out entirely, which is how the null case differs from the
     * empty-string case.
     */
    private static VideoPlayerActivity play(String url) {
        Intent intent = new Intent();
        if (url != null) {
            intent.putExtra("video_url", url);
        }
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    private static String title(VideoPlayerActivity activity) {
        // Assumes the content view's first child is a group whose child at index 1 is the title
        // text.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(1)).getText().toString();
    }

    /** A player whose playback params can be read back, prepared so that it may start. */
    static final class Player extends MediaPlayer {
        PlaybackParams params = new PlaybackParams().setSpeed(1f);

        Player() throws IOException {
            // Registering media info for the data source lets the shadow accept setDataSource;
            // prepare then leaves the player prepared, so the activity may start it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo());
            setDataSource("clip");
            prepare();
        }

        @Override
        public PlaybackParams getPlaybackParams() {
            return params;
        }

        @Override
        public void setPlaybackParams(PlaybackParams params) {
            this.params = params;
        }
    }

    @Test
    public void opensTheUrlGivenInItsIntent() {
        String url = "https://cdn.example.org/media/Holiday%20clip.mp4?token=1";
        VideoPlayerActivity activity = play(url);
        // The title is a leading symbol and a space, then the last path segment with the query
        // dropped and the percent escape kept as it is.
        assertEquals("\u25b6 Holiday%20clip.mp4", title(activity));
        assertEquals(url, ((ShadowVideoView) shadowOf(activity.videoView)).getVideoURIString());
        assertFalse(activity.isFinishing());

        String longName = "a-very-long-file-name-for-a-holiday-video-clip.mp4";
        // The 50-character name is cut to its first 39 characters followed by an ellipsis.
        assertEquals("\u25b6 a-very-long-file-name-for-a-holiday-vid\u2026", title(play("https://x.org/" + longName)));

        // A missing or empty url makes the activity finish at once.
        assertTrue(play(null).isFinishing());
        assertTrue(play("").isFinishing());
    }

    @Test
    public void playerListenersPlayAndClose() throws IOException {
        VideoPlayerActivity activity = play("https://x.org/a.mp4");
        // The speed is set before onPrepared, so the test shows that preparing applies the stored
        // speed to the new player.
        activity.playbackSpeed = 1.5f;
        ShadowVideoView video = shadowOf(activity.videoView);
        Player player = new Player();
        video.getOnPreparedListener().onPrepared(player);
        assertSame(player, activity.mediaPlayer);
        assertEquals(1.5f, player.params.getSpeed(), 0f);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // The error listener returns true, which marks the error as handled; it also shows a toast
        // and finishes the activity.
        assertTrue(video.getOnErrorListener().onError(player, 1, 0));
        assertEquals("Video nahi chal saka", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        VideoPlayerActivity ended = play("https://x.org/a.mp4");
        // Completion alone is enough to finish the activity.
        shadowOf(ended.videoView).getOnCompletionListener().onCompletion(new Player());
        assertTrue(ended.isFinishing());
    }

    @Test
    public void speedMenuCyclesAndTheHintHides() throws IOException {
        VideoPlayerActivity activity = play("https://x.org/a.mp4");
        Player player = new Player();
        activity.mediaPlayer = player;
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(1);
        assertEquals("\u23e9 Speed: 1.0x", item.getTitle().toString());
        // Each selection steps the speed from 1.0 to 1.25, 1.5, 2.0, 0.5 and back to 1.0, updating
        // the menu title, the hint text and the player's speed together.
        for (String speed : new String[] {"1.25", "1.5", "2.0", "0.5", "1.0"}) {
            assertTrue(activity.onOptionsItemSelected(item));
            assertEquals("\u23e9 Speed: " + speed + "x", item.getTitle().toString());
            assertEquals("Speed: " + speed + "x", activity.hintView.getText().toString());
            assertEquals(Float.parseFloat(speed), player.params.getSpeed(), 0f);
            // The looper clock advances 500 ms after each step, so each hint is checked while it
            // is still showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The last change was 500 ms ago: the hint shows until 900 ms have passed.
        assertEquals(0, activity.hintView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(8, activity.hintView.getVisibility());
    }

    private static boolean touch(VideoPlayerActivity activity, int action, float x, float y) {
        // Each event is stamped with the current uptime; the return value tells whether the video
        // view consumed the event.
        long now = SystemClock.uptimeMillis();
        return activity.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragsSetVolumeAndSpeedAndTapsAreLeftToTheVideoView() {
        VideoPlayerActivity activity = play("https://x.org/a.mp4");
        // Stream 3 is AudioManager.STREAM_MUSIC, set to 5 so that the rise can be measured.
        activity.audioManager.setStreamVolume(3, 5, 0);

        touch(activity, MotionEvent.ACTION_DOWN, 100, 300);
        // An upward drag of 110 pixels raises the volume by two, to 7.
        touch(activity, MotionEvent.ACTION_MOVE, 100, 190);
        touch(activity, MotionEvent.ACTION_UP, 100, 190);
        assertEquals(7, activity.audioManager.getStreamVolume(3));
        assertEquals("Volume: 7", activity.hintView.getText().toString());

        touch(activity, MotionEvent.ACTION_DOWN, 100, 300);
        // A 210-pixel drag to the right previews 1.5x in the hint, but playbackSpeed stays at 1.0
        // until the finger lifts.
        touch(activity, MotionEvent.ACTION_MOVE, 310, 300);
        assertEquals("Speed: 1.5x", activity.hintView.getText().toString());
        assertEquals(1f, activity.playbackSpeed, 0f);
        assertTrue(touch(activity, MotionEvent.ACTION_UP, 310, 300));
        assertEquals(1.5f, activity.playbackSpeed, 0f);

        // A tap with no movement is not consumed, so it is left to the video view, and it changes
        // neither volume nor speed.
        touch(activity, MotionEvent.ACTION_DOWN, 100, 300);
        assertFalse(touch(activity, MotionEvent.ACTION_UP, 100, 300));
        assertEquals(7, activity.audioManager.getStreamVolume(3));
        assertEquals(1.5f, activity.playbackSpeed, 0f);
    }
}
