/*
 * Forwards SurfaceHolder lifecycle events to a RenderSurfaceView. Each callback acts only while
 * the view has a FlutterRenderer and is not paused. Creation connects the surface to the renderer,
 * a size change passes the new width and height on, and destruction calls the renderer's j method.
 * surfaceAvailable is updated on create and destroy before that check, so it tracks the surface
 * even while the view is paused or has no renderer.
 */
package unnamed;

import android.view.SurfaceHolder;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final RenderSurfaceView view;

    public SurfaceCallback(RenderSurfaceView view) {
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        RenderSurfaceView surfaceView = this.view;
        FlutterRenderer renderer = surfaceView.renderer;
        if (renderer != null && !surfaceView.paused) {
            if (surfaceView.renderer != null) {
                // format is not used; only the new width and height are passed on.
                surfaceView.renderer.a.onSurfaceChanged(width, height);
            } else {
                Checks.illegalState("changeSurfaceSize() should only be called when flutterRenderer is non-null.");
            }
        }

    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        RenderSurfaceView surfaceView = this.view;
        surfaceView.surfaceAvailable = true;
        FlutterRenderer renderer = surfaceView.renderer;
        if (renderer != null && !surfaceView.paused) {
            surfaceView.connectSurfaceToRenderer();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        RenderSurfaceView surfaceView = this.view;
        surfaceView.surfaceAvailable = false;
        FlutterRenderer renderer = surfaceView.renderer;
        if (renderer != null && !surfaceView.paused) {
            if (renderer != null) {
                renderer.j();
            } else {
                Checks.illegalState("disconnectSurfaceFromRenderer() should only be called when flutterRenderer is non-null.");
            }
        }
    }
}
