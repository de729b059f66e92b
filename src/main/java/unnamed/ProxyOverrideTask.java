/*
 * Turns a proxy override on or off and reports one status string to a ProxyCallback on the
 * activity's UI thread. When enabling, it first probes a local SOCKS listener. It then checks
 * PROXY_OVERRIDE support and sets or clears the override through ProxyController, all by
 * reflection, waiting up to eight seconds for the completion Runnable. Normal outcomes and
 * Exceptions each post a single UiResult and return.
 */
package unnamed;

import com.cymefen.musebrowser.MainActivity;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ProxyOverrideTask implements Runnable {
    public final MainActivity activity;
    public final boolean enableTor;
    public final ProxyCallback callback;

    public ProxyOverrideTask(MainActivity activity, boolean enableTor, ProxyCallback callback) {
        this.activity = activity;
        this.enableTor = enableTor;
        this.callback = callback;
    }

    @Override
    public final void run() {
        var activity = this.activity;
        String status;
        if (this.enableTor) {
            // Check that a local SOCKS proxy is listening before routing traffic through it.
            try {
                var socket = new Socket();
                try {
                    // The connect uses a 1500 ms timeout; a refused or timed-out connection
                    // reaches the outer catch, reports that no local proxy answered, and makes no
                    // proxy change.
                    socket.connect(new InetSocketAddress("127.0.0.1", 9050), 1500);
                } catch (Throwable th) {
                    // On connect failure the socket is closed, with any close error attached as
                    // suppressed, and the original throwable is rethrown.
                    ResourceCloser.closeSuppressed(socket, th);
                    throw th;
                }
                socket.close();
            } catch (Exception e) {
                status = "no_orbot";
                activity.runOnUiThread(new UiResult(1, callback, status));
                return;
            }
        }
        Object controller;
        ExecutorService useExec;
        boolean applied;
        try {
            // These static calls pass a null receiver, and a missing class member raises an
            // Exception that the catch below reports as "error".
            Object supported = ProxyFeatures.class.getMethod("isFeatureSupported", new Class[] {String.class})
                    .invoke(null, new Object[] { ProxyFeatures.class.getField("PROXY_OVERRIDE").get(null) });
            if (!(Boolean) supported) {
                status = "unsupported";
                activity.runOnUiThread(new UiResult(1, this.callback, status));
                return;
            }
            controller = ProxyController.class.getMethod("getInstance", null).invoke(null, null);
            // The completion Runnable is handed this single-thread executor to run on.
            useExec = Executors.newSingleThreadExecutor();
            var timeoutUnit = TimeUnit.SECONDS;
            if (this.enableTor) {
                var config = ProxyConfigBuilder.class.getConstructor(null).newInstance(null);
                ProxyConfigBuilder.class.getMethod("addProxyRule", new Class[] { String.class })
                        .invoke(config, "socks://127.0.0.1:9050");
                Object proxyConfig = ProxyConfigBuilder.class.getMethod("build", null).invoke(config, null);
                // The latch starts at 1, so await returns true only if it is counted down within 8
                // seconds; otherwise it returns false without throwing.
                var latch = new CountDownLatch(1);
                ProxyController.class.getMethod("setProxyOverride",
                        new Class[] { ProxyConfig.class, Executor.class, Runnable.class })
                        .invoke(controller, new Object[] { proxyConfig, useExec, new LatchRunnable(latch, 0) });
                applied = latch.await(8L, timeoutUnit);
            } else {
                var latch = new CountDownLatch(1);
                ProxyController.class.getMethod("clearProxyOverride",
                        new Class[] { Executor.class, Runnable.class })
                        .invoke(controller, new Object[] { useExec, new LatchRunnable(latch, 1) });
                applied = latch.await(8L, timeoutUnit);
            }
            useExec.shutdown();
            // A change not confirmed within the wait reports "error".
            status = applied ? "ok" : "error";
            activity.runOnUiThread(new UiResult(1, this.callback, status));
            return;
        } catch (Exception e) {
            status = "error";
            activity.runOnUiThread(new UiResult(1, this.callback, status));
            return;
        }
    }
}
