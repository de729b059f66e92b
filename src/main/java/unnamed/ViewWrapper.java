/*
 * Holds the platform views channel and an object from the editing package, both fixed at
 * construction, so that one owner gives access to both.
 */
package unnamed;

import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel;

/**
 * A platform view owner holding the platform views channel and the text input plugin.
 */
public final class ViewWrapper implements ViewHolder {
    public final PlatformViewsChannel channel;
    public final io.flutter.plugin.editing.b editingPlugin;

    public ViewWrapper(PlatformViewsChannel channel, io.flutter.plugin.editing.b editingPlugin) {
        this.channel = channel;
        this.editingPlugin = editingPlugin;
    }
}
