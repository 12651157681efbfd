/*
 * An immutable pairing of a request result with its AdapterLifecycle; getAdapter returns the
 * adapter given at construction.
 */
package ads;

/** The result of an ad request: the loaded ad and the adapter that renders it. */
public class AdRequest {
    private final AdapterLifecycle adapter;

    public AdRequest(AdapterLifecycle adapter) {
        this.adapter = adapter;
    }

    public AdapterLifecycle getAdapter() {
        return adapter;
    }
}
