package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.MethodCallHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's Dart side, which is not part of this app. It keeps and prints
 * each call that Java sends, and delivers calls from Dart to the handler set on their channel.
 */
public class DartExecutor {
    /** One call sent from Java to Dart. */
    public static final class Call {
        public final String channel;
        public final String method;
        public final Object arguments;

        public Call(String channel, String method, Object arguments) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    public final List<Call> sent = new ArrayList<>();
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void send(String channel, String method, Object arguments) {
        Call call = new Call(channel, method, arguments);
        sent.add(call);
        System.out.println("Dart side received: " + call);
    }

    public void setHandler(String channel, MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Delivers a call made by Dart on channel; a channel without a handler is not implemented. */
    public void call(String channel, String method, Object arguments, MethodCallHandler.Result result) {
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(method, arguments, result);
        }
    }
}
