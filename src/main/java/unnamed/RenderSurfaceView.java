/*
 * Shows the renderer's output. The constructor registers a SurfaceCallback on the holder, and
 * connectSurfaceToRenderer hands the holder's current surface to renderer.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * The Flutter view: a SurfaceView whose surface events reach its renderer through a
 * SurfaceCallback.
 */
public final class RenderSurfaceView extends SurfaceView {
    public FlutterRenderer renderer;
    public boolean paused;
    public boolean surfaceAvailable;

    public RenderSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    public void connectSurfaceToRenderer() {
        // renderer must already be set, or this throws NullPointerException.
        renderer.startRenderingToSurface(getHolder().getSurface());
    }
}
