/*
 * Abstract base for ad media sources; it holds no state.
 */
package ad.kit.media;

public abstract class AdSource {

    public AdSource() {
    }
}
