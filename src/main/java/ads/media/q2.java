package ads.media;

/**
 * A value computed once, on first use.
 */
public interface q2 {
    Object getValue();
}
