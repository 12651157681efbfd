/*
 * A single-method view: implementations report one viewing's length in milliseconds.
 */
package ads.media;

/**
 * One viewing of a snap, with how long it lasted.
 */
public interface BaseSnapInteraction {
    long getDurationMillis();
}
