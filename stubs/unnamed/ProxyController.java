package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the WebView provider's proxy controller, a host that this app does not hold: it
 * keeps the active override and runs each change's listener on the given executor.
 */
public final class ProxyController {
    private static final ProxyController INSTANCE = new ProxyController();

    /** The active override, or null when none is set. */
    public volatile ProxyConfig activeConfig;

    /** When set, a change's listener never runs, as when the provider does not answer. */
    public volatile boolean unresponsive;

    private ProxyController() {
    }

    public static ProxyController getInstance() {
        return INSTANCE;
    }

    /**
     * No feature check here, unlike the library, which throws when the proxy override is
     * unsupported.
     */
    public void setProxyOverride(ProxyConfig config, Executor executor, Runnable listener) {
        activeConfig = config;
        if (!unresponsive) executor.execute(listener);
    }

    public void clearProxyOverride(Executor executor, Runnable listener) {
        activeConfig = null;
        if (!unresponsive) executor.execute(listener);
    }
}
