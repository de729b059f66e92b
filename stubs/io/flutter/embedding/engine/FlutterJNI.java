package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine's native interface: it keeps the surface size it is told.
 */
public class FlutterJNI {
    public int width;
    public int height;

    /**
     * Only stores the size, while the engine's version passes it on to native code.
     */
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
