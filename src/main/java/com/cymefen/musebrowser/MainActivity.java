package com.cymefen.musebrowser;

import android.content.Intent;

import unnamed.BaseActivity;
import unnamed.ChannelSender;
import unnamed.Errors;

/**
 * Activity that forwards OPEN_URL shortcut intents to the bridge as an "openUrl" call.
 */
public final class MainActivity extends BaseActivity {
    public final String toolsPath = "musebrowser/tools";
    public ChannelSender bridge;

    public final void handleIntent(Intent intent) {
        // A null intent yields a null action, which never matches, so it is ignored.
        if (!Errors.equal(intent != null ? intent.getAction() : null, "com.example.musebrowser.OPEN_URL")) return;
        String url = intent.getStringExtra("shortcut_url");
        if (url == null || url.length() == 0) return;
        ChannelSender sender = bridge;

        // If the bridge is not set yet, the URL is dropped.
        if (sender != null) {
            sender.invokeMethod("openUrl", url, null);
        }

    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first so later getIntent() calls see this newest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    public static final int $stable = 0;

}
