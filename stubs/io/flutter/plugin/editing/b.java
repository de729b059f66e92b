package io.flutter.plugin.editing;

/**
 * Stand-in for the Flutter engine's text input plugin: b drops a platform view as its client and
 * keeps that view's id.
 */
public class b {
    public Integer droppedViewId;

    public void b(int viewId) {
        droppedViewId = viewId;
    }
}
