/*
 * Builds the activity under Robolectric and checks which shortcut intents become openUrl calls on
 * the Dart executor's tools channel. Each test reads the executor's record of sent calls, and
 * sent() flattens that record into one string so that a single assertion checks both content and
 * order. The first test sends intents after startup, and the second passes one as the launch
 * intent.
 */
package com.cymefen.musebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.ViewGroup;

import io.flutter.embedding.engine.dart.DartExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Only intents with this action are forwarded; any other action, such as the view action
     * below, is dropped.
     */
    private static final String OPEN_URL = "com.example.musebrowser.OPEN_URL";

    private static Intent shortcut(String action, String url) {
        return new Intent(action).putExtra("shortcut_url", url);
    }

    /**
     * Expects each recorded call to print as channel, method and argument separated by spaces, and
     * ends each one with a semicolon; an empty record gives the empty string.
     */
    private static String sent(DartExecutor dart) {
        StringBuilder calls = new StringBuilder();
        for (DartExecutor.Call call : dart.sent) {
            calls.append(call).append(';');
        }
        return calls.toString();
    }

    @Test
    public void shortcutsReachTheDartSideAsOpenUrl() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.dartExecutor;
        // The Flutter view, attached to a renderer, is what the activity shows.
        assertSame(activity.flutterView, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(activity.flutterView.renderer);

        // Only the first and last of these four intents have the forwarded action and a non-empty
        // url, so exactly two calls are expected, in arrival order.
        activity.onNewIntent(shortcut(OPEN_URL, "https://example.org/a"));
        activity.onNewIntent(shortcut(OPEN_URL, ""));
        activity.onNewIntent(shortcut("android.intent.action.VIEW", "https://example.org/c"));
        activity.onNewIntent(shortcut(OPEN_URL, "https://example.org/b"));
        assertEquals("musebrowser/tools openUrl https://example.org/a;"
                + "musebrowser/tools openUrl https://example.org/b;", sent(dart));
    }

    @Test
    public void launchShortcutIsSentOnceTheBridgeExists() {
        // Here the shortcut is the launch intent, which arrives before setup completes; the
        // assertion requires it to be sent exactly once, neither lost nor repeated.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                shortcut(OPEN_URL, "https://example.org/cold")).setup().get();
        assertEquals("musebrowser/tools openUrl https://example.org/cold;", sent(activity.dartExecutor));
    }
}
