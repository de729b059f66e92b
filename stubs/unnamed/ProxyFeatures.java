package unnamed;

/**
 * Stand-in for the WebView provider's feature check, a host that this app does not hold: the
 * proxy override is always supported here.
 */
public final class ProxyFeatures {
    public static final String PROXY_OVERRIDE = "PROXY_OVERRIDE";

    private ProxyFeatures() {
    }

    public static boolean isFeatureSupported(String feature) {
        return PROXY_OVERRIDE.equals(feature);
    }
}
