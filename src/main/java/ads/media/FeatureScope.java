/*
 * Immutable settings scope. The second constructor's mask decides which of owner, internal and
 * prefix take defaults, and its marker argument is ignored.
 */
package ads.media;

/**
 * A named scope of a feature's settings, with its defaults.
 */
public class FeatureScope {
    private final String name;
    private final com.snap.renbezo.internal.Feature feature;
    private final String owner;
    private final boolean internal;
    private final String prefix;

    public FeatureScope(String name, com.snap.renbezo.internal.Feature feature, String owner, boolean internal, String prefix) {
        this.name = name;
        this.feature = feature;
        this.owner = owner;
        this.internal = internal;
        this.prefix = prefix;
    }

    /**
     * Bits 4, 8 and 16 of the mask give owner (empty), internal (false) and prefix (the name)
     * their defaults.
     */
    public FeatureScope(String name, com.snap.renbezo.internal.Feature feature, String owner, boolean internal, String prefix, int mask, AdEventBase marker) {
        // With name "x", mask 20 (4 + 16) gives owner "", prefix "x" and internal as passed, while
        // mask 8 forces internal to false. Other bits have no effect.
        this(name, feature, (mask & 4) != 0 ? "" : owner, (mask & 8) == 0 && internal, (mask & 16) != 0 ? name : prefix);
    }

    public String name() {
        return name;
    }

    public com.snap.renbezo.internal.Feature feature() {
        return feature;
    }

    public String owner() {
        return owner;
    }

    public boolean internal() {
        return internal;
    }

    public String prefix() {
        return prefix;
    }
}
