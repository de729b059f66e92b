package io.flutter.plugin.platform;

/**
 * Stand-in for the Flutter engine's callback for a view's next frame: it counts its runs.
 */
public class a implements Runnable {
    public int runs;

    @Override
    public void run() {
        runs++;
    }
}
