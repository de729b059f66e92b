package io.flutter.plugin.platform;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

/**
 * Stand-in for the Flutter engine's platform views controller: m is its channel and l its text
 * input plugin.
 */
public class c implements unnamed.ViewHolder {
    public PlatformViewsChannel m;
    public io.flutter.plugin.editing.b l;

    public c(PlatformViewsChannel m, io.flutter.plugin.editing.b l) {
        this.m = m;
        this.l = l;
    }
}
