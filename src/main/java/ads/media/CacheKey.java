/*
 * Immutable key made of a priority and an enabled flag. Equality and hashing both use exactly
 * these two fields, so equal keys always hash alike.
 */
package ads.media;

public final class CacheKey {
    public final boolean enabled;
    public final int priority;

    public CacheKey(int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CacheKey.class != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (this.priority != cacheKey.priority || this.enabled != cacheKey.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: priority 3 and enabled gives 3 * 31 + 1 = 94, while priority 3 and disabled
        // gives 93.
        return (this.priority * 31) + (this.enabled ? 1 : 0);
    }
}
