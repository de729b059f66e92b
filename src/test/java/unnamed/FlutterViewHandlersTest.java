/*
 * Tests three view listeners in isolation. The surface callback of RenderSurfaceView forwards
 * surface lifecycle events to a FlutterRenderer, FocusChangeListener sends focus gains to Dart and
 * reports losses, and AttachStateListener hands over a window token or defers work to a draw. Each
 * test wires the listener by hand and plays the platform's part itself, calling callbacks, adding
 * views or dispatching draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterViewHandlersTest {
    @Test
    public void surfaceEventsReachTheRendererUnlessPaused() {
        RenderSurfaceView view = new RenderSurfaceView(RuntimeEnvironment.getApplication());
        FlutterRenderer renderer = new FlutterRenderer();
        view.renderer = renderer;
        SurfaceHolder holder = view.getHolder();
        // The view registers one callback on its holder when it is built; the test calls that
        // callback directly.
        SurfaceHolder.Callback callback = shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();

        // Creation marks the surface available and starts rendering on the holder's surface;
        // destruction undoes both.
        callback.surfaceCreated(holder);
        assertTrue(view.surfaceAvailable);
        assertTrue(renderer.rendering);
        assertSame(holder.getSurface(), renderer.surface);
        callback.surfaceChanged(holder, 0, 640, 480);
        assertEquals(640, renderer.a.width);
        assertEquals(480, renderer.a.height);
        callback.surfaceDestroyed(holder);
        assertFalse(view.surfaceAvailable);
        assertFalse(renderer.rendering);

        // While paused, the view still tracks availability, but it neither starts the renderer nor
        // passes on the new 10 by 10 size.
        view.paused = true;
        callback.surfaceCreated(holder);
        callback.surfaceChanged(holder, 0, 10, 10);
        assertTrue(view.surfaceAvailable);
        assertFalse(renderer.rendering);
        assertEquals(640, renderer.a.width);
    }

    @Test
    public void focusIsReportedToDartAndLossToTheTextInputPlugin() {
        View view = new View(RuntimeEnvironment.getApplication());
        DartExecutor dart = new DartExecutor();
        PlatformViewsChannel channel = new PlatformViewsChannel(new ChannelSender(dart, "flutter/platform_views"));
        io.flutter.plugin.editing.b plugin = new io.flutter.plugin.editing.b();
        // Two owner types built from the same channel and object are checked in turn, with view
        // ids 7 and 8.
        ViewHolder[] owners = {new io.flutter.plugin.platform.c(channel, plugin), new ViewWrapper(channel, plugin)};
        for (int kind = 0; kind < 2; kind++) {
            FocusChangeListener listener = new FocusChangeListener(owners[kind], 7 + kind, kind);
            listener.onFocusChange(view, true);
            // Each focus gain adds exactly one call, so the call for owner index kind sits at that
            // index.
            assertEquals("viewFocused", dart.sent.get(kind).method);
            assertEquals(7 + kind, dart.sent.get(kind).arguments);
            listener.onFocusChange(view, false);
            // Focus loss is expected to leave the view id in the plugin's droppedViewId.
            assertEquals(Integer.valueOf(7 + kind), plugin.droppedViewId);
        }

        // With no sender and no plugin, neither gain nor loss may throw or send anything, so the
        // count stays at 2.
        FocusChangeListener alone = new FocusChangeListener(
                new io.flutter.plugin.platform.c(new PlatformViewsChannel(null), null), 9, 0);
        alone.onFocusChange(view, true);
        alone.onFocusChange(view, false);
        assertEquals(2, dart.sent.size());
    }

    @Test
    public void attachHandsOverTheWindowTokenOnceAndWaitsForTheNextDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        List<IBinder> tokens = new ArrayList<>();
        View view = new View(activity);
        view.addOnAttachStateChangeListener(new AttachStateListener((token, owner) -> tokens.add(token), activity));
        // Attaching, detaching and reattaching must call the handler once, with the activity
        // window's token.
        root.addView(view);
        root.removeView(view);
        root.addView(view);
        assertEquals(1, tokens.size());
        assertNotNull(tokens.get(0));
        assertSame(activity.getWindow().getAttributes().token, tokens.get(0));

        View target = new View(activity);
        io.flutter.plugin.platform.a frame = new io.flutter.plugin.platform.a();
        target.addOnAttachStateChangeListener(new AttachStateListener(target, frame));
        root.addView(target);
        // Attaching alone runs nothing; the first draw afterwards runs it once, and a second draw
        // after the looper has drained does not run it again.
        assertEquals(0, frame.runs);
        // The host draws no frames here: dispatch the draws as it would.
        target.getViewTreeObserver().dispatchOnDraw();
        assertEquals(1, frame.runs);
        shadowOf(Looper.getMainLooper()).idle();
        target.getViewTreeObserver().dispatchOnDraw();
        assertEquals(1, frame.runs);
    }
}
