package io.flutter.embedding.engine.renderer;

import android.view.Surface;

import io.flutter.embedding.engine.FlutterJNI;

/**
 * Stand-in for the Flutter engine's renderer, which draws the Dart UI: it keeps the surface it
 * renders to.
 */
public class FlutterRenderer {
    public final FlutterJNI a = new FlutterJNI();
    public Surface surface;
    public boolean rendering;

    /**
     * Only keeps the surface; the FlutterJNI in a is never told of it.
     */
    public void startRenderingToSurface(Surface surface) {
        this.surface = surface;
        rendering = true;
    }

    /** Stops rendering and drops the surface. */
    public void j() {
        surface = null;
        rendering = false;
    }
}
