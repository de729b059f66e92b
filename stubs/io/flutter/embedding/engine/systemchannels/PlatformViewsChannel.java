package io.flutter.embedding.engine.systemchannels;

/**
 * Stand-in for the Flutter engine's platform views channel: g holds the channel's sender.
 */
public class PlatformViewsChannel {
    public Object g;

    public PlatformViewsChannel(Object g) {
        this.g = g;
    }
}
