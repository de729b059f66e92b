package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the WebView provider's proxy configuration: the proxy rules, in order.
 */
public final class ProxyConfig {
    public final List<String> rules;

    public ProxyConfig(List<String> rules) {
        this.rules = Collections.unmodifiableList(rules);
    }
}
