/*
 * A constant only; the private constructor prevents any instances.
 */
package browser;

/**
 * WebKit version quoted in the API client's User-Agent.
 */
public final class BrowserInfo {
    public static final String webKitVersion = "537.36";

    private BrowserInfo() {
    }
}
