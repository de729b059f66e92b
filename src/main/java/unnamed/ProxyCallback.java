/*
 * onResult is given one of a fixed set of status strings.
 */
package unnamed;

/**
 * Receives the status of a proxy switch: "no_orbot", "unsupported", "ok" or "error".
 */
public interface ProxyCallback {
    void onResult(String status);
}
