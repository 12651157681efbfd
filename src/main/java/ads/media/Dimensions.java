/*
 * Immutable pair of a width and a height; no range or unit is checked.
 */
package ads.media;

public final class Dimensions {

    public final int width;

    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
