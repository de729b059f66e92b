/*
 * Reports focus changes of one view, identified by viewId. Gaining focus sends "viewFocused" with
 * the id through a ChannelSender, and losing focus calls b with the id. kind decides how owner is
 * read: kind 0 as io.flutter.plugin.platform.c, and any other kind as ViewWrapper, so a mismatched
 * owner throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ViewHolder owner;
    public final int viewId;
    public final int kind;

    public FocusChangeListener(ViewHolder owner, int viewId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.viewId = viewId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                io.flutter.plugin.platform.c pv = (io.flutter.plugin.platform.c) owner;
                if (hasFocus) {
                    ChannelSender sender = (ChannelSender) pv.m.g;
                    // If either target is unset, the event is dropped without error.
                    if (sender != null) {
                        sender.send("viewFocused", viewId, null);
                    }
                } else {
                    io.flutter.plugin.editing.b editing = pv.l;
                    if (editing != null) {
                        editing.b(viewId);
                    }
                }
                break;
            }

            default:
                // Same handling as kind 0, read through ViewWrapper's named fields.
                ViewWrapper wrapper = (ViewWrapper) owner;
                if (hasFocus) {
                    ChannelSender sender = (ChannelSender) wrapper.channel.g;
                    if (sender != null) {
                        sender.send("viewFocused", viewId, null);
                    }
                } else {
                    io.flutter.plugin.editing.b editing = wrapper.editingPlugin;
                    if (editing != null) {
                        editing.b(viewId);
                    }
                }
                break;
        }
    }
}
