/*
 * Turns drags on the video into volume and speed changes. A down event records the start point,
 * the volume and the speed. The first move past the touch slop locks the gesture to one axis.
 * Volume is set live while moving, but speed is only held in pendingSpeed and shown as a hint
 * until release applies it.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cymefen.musebrowser.VideoPlayerActivity;

/**
 * Drag gestures on the video: vertical changes the music volume, one step per 50 px; horizontal
 * picks a playback speed, one step per 100 px, applied on release. A touch that does not move is
 * left to the VideoView.
 */
public final class TouchListener implements View.OnTouchListener {
    public final VideoPlayerActivity activity;
    public float startX;
    public float startY;
    public int startVolume;
    // 0 until the touch moves past the slop, then 1 for volume or 2 for speed.
    public int mode;

    public TouchListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // dx and dy are computed before the switch; on a down event they use the old start point
        // and are not read.
        float dx = event.getX() - startX;
        float dy = event.getY() - startY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                startVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                // hintSpeed fixes the step that counting starts from for the whole drag.
                // pendingSpeed starts equal to it, so releasing without a change keeps the current
                // speed.
                activity.hintSpeed = activity.playbackSpeed;
                activity.pendingSpeed = activity.playbackSpeed;
                mode = 0;
                // The down goes to the VideoView as it is (it toggles its controller), and the
                // gesture stays here so that a drag can follow.
                view.onTouchEvent(event);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // The axis is chosen once, by the larger movement at the moment the slop is first
                // passed, and kept until release; for example, dx 30 and dy 10 picks speed.
                if (mode == 0) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                        return true;
                    }
                    mode = Math.abs(dy) > Math.abs(dx) ? 1 : 2;
                }
                if (mode == 1) {
                    // Dragging up raises the volume.
                    int max = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // For example, with start 5, max 15 and dy -120: -dy/50 is 2.4, cut to 2,
                    // which gives volume 7, always clamped to 0 through max.
                    int volume = Math.max(0, Math.min(max, startVolume + (int) (-dy / 50)));
                    activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    activity.showHint("Volume: " + volume);
                } else {
                    float[] speeds = new float[]{0.5F, 1.0F, 1.25F, 1.5F, 2.0F};
                    // If hintSpeed is not in the table, stepping starts from index 1, which is
                    // 1.0.
                    int cur = 1;
                    for (int i = 0; i < speeds.length; ++i) {
                        if (speeds[i] == activity.hintSpeed) {
                            cur = i;
                        }
                    }
                    // The int cast cuts toward zero. From 1.0 at index 1, dx 250 moves 2 steps to
                    // 1.5x, and dx -150 moves 1 step to 0.5x.
                    int next = Math.max(0, Math.min(speeds.length - 1, cur + (int) (dx / 100)));
                    activity.pendingSpeed = speeds[next];
                    activity.showHint("Speed: " + activity.pendingSpeed + "x");
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (mode == 0) {
                    // Returning false for a plain tap lets the VideoView handle the up event
                    // itself.
                    return false;
                }
                if (mode == 2) {
                    // Only speed waits for release; a volume drag was already applied while
                    // moving.
                    activity.playbackSpeed = activity.pendingSpeed;
                    MediaPlayer player = activity.mediaPlayer;
                    if (player != null) {
                        try {
                            player.setPlaybackParams(player.getPlaybackParams().setSpeed(activity.playbackSpeed));
                        } catch (Exception ex) {
                        }
                    }
                    activity.showHint("Speed: " + activity.playbackSpeed + "x");
                }
                mode = 0;
                return true;
            }
            default:
                // Other actions count as handled only while a drag is in progress.
                return mode != 0;
        }
    }
}
