package app.ads.kit.model;

/**
 * Marks the constructors that fill in default arguments; only null is ever passed.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
