/*
 * Hosts the Flutter UI and connects a method channel, named by toolsPath, between Dart and native
 * code. configureFlutterEngine creates the ChannelSender, registers this activity as its handler
 * and then replays the launch intent. onNewIntent replays later intents the same way. Incoming
 * calls either start a ProxyOverrideTask on a new thread or open VideoPlayerActivity, and an
 * OPEN_URL shortcut intent is passed to Dart as an openUrl call.
 */
package com.cymefen.musebrowser;

import android.content.Intent;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCallHandler;

import unnamed.BaseActivity;
import unnamed.ChannelSender;
import unnamed.Errors;
import unnamed.ProxyOverrideTask;

public final class MainActivity extends BaseActivity implements MethodCallHandler {
    public final String toolsPath = "musebrowser/tools";
    public ChannelSender bridge;

    @Override public void configureFlutterEngine(DartExecutor dartExecutor) {
        // The bridge is assigned before handleIntent below, because handleIntent sends nothing
        // while bridge is null.
        bridge = new ChannelSender(dartExecutor, toolsPath);
        bridge.setMethodCallHandler(this);
        // A shortcut that cold-starts the app arrives as the launch intent.
        handleIntent(getIntent());
    }

    @Override public void onMethodCall(String method, Object arguments, MethodCallHandler.Result result) {
        switch (method) {
            // setTor expects a Boolean argument, and the reply is sent later by the task through
            // result::success rather than here.
            case "setTor":
                // The task blocks while it probes the proxy, so it runs off the UI thread.
                new Thread(new ProxyOverrideTask(this, (Boolean) arguments, result::success)).start();
                break;
            case "playVideo":
                // The String argument travels as the video_url extra that VideoPlayerActivity
                // reads in onCreate, and the call is answered at once, before playback starts.
                startActivity(new Intent(this, VideoPlayerActivity.class).putExtra("video_url", (String) arguments));
                result.success(null);
                break;
            default:
                result.notImplemented();
        }
    }

    public final void handleIntent(Intent intent) {
        // Any other action, or a null intent, is ignored.
        if (!Errors.equal(intent != null ? intent.getAction() : null, "com.example.musebrowser.OPEN_URL")) return;
        String url = intent.getStringExtra("shortcut_url");
        // A missing or empty shortcut_url extra sends nothing.
        if (url == null || url.length() == 0) return;
        ChannelSender sender = bridge;

        // Before configureFlutterEngine has run, bridge is null and the URL is dropped.
        if (sender != null) {
            sender.invokeMethod("openUrl", url, null);
        }

    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handleIntent(intent);
    }
}
