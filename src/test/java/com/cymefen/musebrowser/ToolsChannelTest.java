/*
 * Calls the activity's tools method channel the way Dart would, then checks the replies, the proxy
 * override left in the ProxyController singleton and the activity started for video. Replies
 * arrive through the main looper, so call() alternates short sleeps with idling that looper until
 * a reply appears. The controller is shared state, so each setTor call in the first test depends
 * on the override left by the call before it.
 */
package com.cymefen.musebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.MethodCallHandler;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProxyController;

@RunWith(RobolectricTestRunner.class)
public class ToolsChannelTest {
    /** Collects the replies Dart would get. */
    static final class Replies implements MethodCallHandler.Result {
        /**
         * Every reply kind appends one value, so the count shows whether Dart would have been
         * answered more than once.
         */
        final List<Object> values = new ArrayList<>();

        @Override
        public void success(Object result) {
            values.add(result);
        }

        @Override
        public void notImplemented() {
            values.add("notImplemented");
        }
    }

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Calls the tools channel as Dart does and waits until the UI thread has run the reply. */
    private Object call(String method, Object arguments) throws InterruptedException {
        Replies replies = new Replies();
        activity.dartExecutor.call(activity.toolsPath, method, arguments, replies);
        // Allows at most 1000 rounds of 10 ms, about ten seconds, before the size check below
        // fails.
        for (int i = 0; i < 1000 && replies.values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, replies.values.size());
        return replies.values.get(0);
    }

    @Test
    public void setTorSwitchesTheProxyOverride() throws Exception {
        ProxyController controller = ProxyController.getInstance();
        // A listener on the port named in the expected rule lets setTor(true) find something to
        // connect to; try-with-resources closes it before the next call.
        try (ServerSocket tor = new ServerSocket(9050, 1, InetAddress.getByName("127.0.0.1"))) {
            assertEquals("ok", call("setTor", true));
        }
        assertEquals(List.of("socks://127.0.0.1:9050"), controller.activeConfig.rules);

        // Nothing listens now: the override stays as it was.
        assertEquals("no_orbot", call("setTor", true));
        assertEquals(List.of("socks://127.0.0.1:9050"), controller.activeConfig.rules);

        assertEquals("ok", call("setTor", false));
        // Turning the override off removes the config altogether; it does not leave an empty rule
        // list.
        assertNull(controller.activeConfig);

        // A change that is never confirmed is no success.
        controller.unresponsive = true;
        try {
            assertEquals("error", call("setTor", false));
        } finally {
            controller.unresponsive = false;
        }

        // A method the channel does not handle gets notImplemented rather than an error.
        assertEquals("notImplemented", call("reload", null));
    }

    @Test
    public void playVideoStartsThePlayer() throws Exception {
        assertNull(call("playVideo", "https://x.org/a.mp4"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://x.org/a.mp4", started.getStringExtra("video_url"));
    }
}
