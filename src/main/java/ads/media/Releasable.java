/*
 * Contract for a resource that its holder disposes of.
 */
package ads.media;

public interface Releasable {

    void dispose();
}
