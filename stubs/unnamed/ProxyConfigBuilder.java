package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WebView provider's proxy configuration builder.
 */
public final class ProxyConfigBuilder {
    private final List<String> rules = new ArrayList<>();

    public ProxyConfigBuilder() {
    }

    public ProxyConfigBuilder addProxyRule(String rule) {
        rules.add(rule);
        return this;
    }

    public ProxyConfig build() {
        return new ProxyConfig(new ArrayList<>(rules));
    }
}
