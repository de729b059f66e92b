package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's method-call handler: receives a call that Dart makes on a
 * channel and answers it through a Result.
 */
public interface MethodCallHandler {
    void onMethodCall(String method, Object arguments, Result result);

    /** The reply to one call. */
    interface Result {
        void success(Object result);

        void notImplemented();
    }
}
