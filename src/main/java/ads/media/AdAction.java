/*
 * A callback whose run takes nothing and returns nothing.
 */
package ads.media;

/**
 * Work to run, with no value in or out.
 */
public interface AdAction {
    void run();
}
