/*
 * Sends calls to the Dart side under one channel name and registers the handler for calls coming
 * back on that name; send and invokeMethod take the same path.
 */
package unnamed;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCallHandler;

/**
 * The Java end of a named method channel to the Dart side.
 */
public final class ChannelSender {
    public final DartExecutor executor;
    public final String name;

    public ChannelSender(DartExecutor executor, String name) {
        this.executor = executor;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Object result) {
        executor.send(name, method, arguments);
    }

    public void send(String method, Object arguments, Object result) {
        invokeMethod(method, arguments, result);
    }

    /**
     * The handler is registered on the executor under this channel's name, so it gets the calls
     * that Dart makes on that name.
     */
    public void setMethodCallHandler(MethodCallHandler handler) {
        executor.setHandler(name, handler);
    }
}
