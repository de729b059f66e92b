/*
 * Full-screen video player started with a video_url extra. onCreate builds the whole view tree in
 * code: a VideoView with a MediaController, a title taken from the URL, a fixed subtitle and a
 * centered hint label. It then registers prepared, error, completion and touch listeners and hands
 * the URL to the VideoView. A menu item with id 1 cycles playbackSpeed through a fixed list,
 * applies it to mediaPlayer when one is set and flashes the value through showHint. onPause pauses
 * playback and onDestroy stops it, and both swallow exceptions.
 */
package com.cymefen.musebrowser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import unnamed.ActionRunnable;
import unnamed.CompletionListener;
import unnamed.Errors;
import unnamed.ErrorListener;
import unnamed.PreparedListener;
import unnamed.TextUtils;
import unnamed.TouchListener;

public final class VideoPlayerActivity extends Activity {
    public VideoView videoView;
    public TextView hintView;
    /**
     * Holds the delayed task last posted by showHint so that the next call can cancel it.
     */
    public ActionRunnable hideHintTask;
    public int savedPosition;

    /**
     * Not assigned in this class; while it is null, the speed menu only updates playbackSpeed and
     * the labels.
     */
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    /**
     * This class only ever assigns 1f or an element of the speed list here, which lets
     * onOptionsItemSelected match it with exact float ==.
     */
    public float playbackSpeed = 1f;

    public float hintSpeed;

    public float pendingSpeed;

    public final void showHint(String text) {
        TextView textView = hintView;
        if (textView == null) {
            Errors.throwUninitialized("hintView");
        }
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        // Removing the previous task first leaves only the latest call's task pending, so
        // back-to-back hints restart the 900 ms delay.
        ActionRunnable previousTask = hideHintTask;
        if (previousTask != null) {
            textView.removeCallbacks(previousTask);
        }

        hideHintTask = new ActionRunnable(6, this);
        textView.postDelayed(hideHintTask, 900);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_KEEP_SCREEN_ON keeps the screen from turning off while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        video.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoView = video;
        root.addView(video);
        TextView title = new TextView(this);
        // The extra is read here only to build the title and is read again below for playback, so
        // trimming videoUrl does not change the URI that gets played.
        String videoUrl = this.getIntent().getStringExtra("video_url");
        String name;
        if (videoUrl != null) {
            // Keep only the last path segment, without the query string
            int start = videoUrl.lastIndexOf('/');
            if (start != -1) {
                videoUrl = videoUrl.substring(start + 1);
            }

            int qm = videoUrl.indexOf('?');
            if (qm != -1) {
                videoUrl = videoUrl.substring(0, qm);
            }

            name = TextUtils.shorten(videoUrl, 40);
        } else {
            name = null;
        }

        // An absent or empty name falls back to the plain "Video" label.
        title.setText(name == null || name.isEmpty() ? "\u25b6 Video" : "\u25b6 " + name);
        title.setTextColor(Color.WHITE);
        title.setTextSize(14.0F);
        title.setPadding(24, 24, 24, 8);
        title.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        root.addView(title);
        TextView sub = new TextView(this);
        sub.setText("Phone ke supported formats (jaise MP4 HD)");
        sub.setTextColor(0xFF9AA4B2);
        sub.setTextSize(11.0F);
        sub.setPadding(24, 0, 24, 24);
        FrameLayout.LayoutParams subLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // topMargin 64 places the subtitle below the title, since FrameLayout stacks its children
        // at the top-left by default.
        subLp.topMargin = 64;
        sub.setLayoutParams(subLp);
        root.addView(sub);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(18.0F);
        hint.setBackgroundColor(0xAA000000);
        hint.setPadding(32, 20, 32, 20);
        // Starts gone. showHint makes it visible.
        hint.setVisibility(View.GONE);
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        hintLp.gravity = Gravity.CENTER;
        hint.setLayoutParams(hintLp);
        hintView = hint;
        root.addView(hint);
        this.setContentView(root);
        // The controller is anchored to the VideoView so that its controls are positioned over the
        // video.
        MediaController mc = new MediaController(this);
        mc.setAnchorView(video);
        video.setMediaController(mc);
        video.setOnPreparedListener(new PreparedListener(this));
        video.setOnErrorListener(new ErrorListener(this));
        video.setOnCompletionListener(new CompletionListener(this));
        video.setOnTouchListener(new TouchListener(this));
        String url = this.getIntent().getStringExtra("video_url");
        // A missing extra counts as empty, so the activity closes at once without a toast.
        if (url == null) {
            url = "";
        }

        if (url.length() == 0) {
            this.finish();
        } else {
            // Any exception from parsing the URI or from setVideoURI shows a short toast and
            // closes the activity.
            try {
                video.setVideoURI(Uri.parse(url));
            } catch (Exception ex) {
                Toast.makeText(this, "Video nahi khul saka", Toast.LENGTH_SHORT).show();
                this.finish();
            }

        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the item onOptionsItemSelected handles, and its title shows the speed when
        // the menu is created, e.g. "1.0x" for the default 1f.
        menu.add(0, 1, 0, "\u23e9 Speed: " + playbackSpeed + "x");
        return true;
    }

    @Override public void onPause() {
        super.onPause();

        // Exceptions are swallowed so that a failing pause never stops the lifecycle callback from
        // finishing.
        try {
            VideoView view = videoView;
            if (view == null) {
                Errors.throwUninitialized("videoView");
            }

            if (view.isPlaying()) {
                view.pause();
            }
        } catch (Exception ex) {
        }

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // Cycles to the next speed. A speed not in the list gives cur -1, so it goes to 0.5.
            // Examples: 1.5 goes to 2.0, and 2.0 wraps around to 0.5.
            float[] speeds = new float[]{0.5F, 1.0F, 1.25F, 1.5F, 2.0F};

            int cur = -1;
            for (int i = 0; i < speeds.length; ++i) {
                if (speeds[i] == playbackSpeed) {
                    cur = i;
                    break;
                }
            }

            playbackSpeed = speeds[(cur + 1) % speeds.length];
            MediaPlayer player = mediaPlayer;
            if (player != null) {
                try {
                    // Failures from the player are ignored, and the field and labels below still
                    // change to the new speed.
                    player.setPlaybackParams(player.getPlaybackParams().setSpeed(playbackSpeed));
                } catch (Exception ex) {
                }
            }

            // The title is updated in place so that the menu shows the current speed the next time
            // it opens.
            item.setTitle("\u23e9 Speed: " + playbackSpeed + "x");
            this.showHint("Speed: " + playbackSpeed + "x");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Exceptions are caught so that super.onDestroy below always runs.
        try {
            VideoView view = videoView;
            if (view == null) {
                Errors.throwUninitialized("videoView");
            }

            view.stopPlayback();
        } catch (Exception ex) {
        }

        super.onDestroy();
    }
}
