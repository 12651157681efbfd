package ads.media;

public final class FeatureToggles {

    /**
     * This is a constant false, so isEnabled always returns false and compiled readers inline the
     * value.
     */
    public static final boolean ENABLED = false;

    public static final FeatureToggles INSTANCE = new FeatureToggles();

    public final boolean isEnabled() {
        return ENABLED;
    }

    /** Whether the media chrome logs its state; the same constant. */
    public final boolean isLoggingEnabled() {
        return ENABLED;
    }
}
