/*
 * Immutable grid description holding a name, row and column counts, a scale and an enabled flag,
 * from which it derives an aspect ratio and an area.
 */
package ads.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TileGrid {

    public final String name;

    public final int rows;

    public final int columns;

    public final double scale;

    public final boolean enabled;

    public TileGrid(String name, int rows, int columns, double scale, boolean enabled) {
        this.name = name;
        this.rows = rows;
        this.columns = columns;
        this.scale = scale;
        this.enabled = enabled;
    }

    /**
     * The marker argument is ignored, so this behaves exactly like the five-argument constructor.
     */
    public TileGrid(String name, int rows, int columns, double scale, boolean enabled, DefaultConstructorMarker marker) {
        this(name, rows, columns, scale, enabled);
    }

    public double getAspectRatio() {
        // Uses floating-point division: 4 columns and 3 rows give 1.333…, and 0 rows gives
        // Infinity or NaN rather than an exception. The result is built on the getters, so a
        // subclass that overrides them changes it.
        return (double) getColumns() / getRows();
    }

    public double getScale() {
        return this.scale;
    }

    public int getColumns() {
        return this.columns;
    }

    public String getName() {
        return this.name;
    }

    public int getArea() {
        // Int product, for example 4 × 3 = 12; very large counts wrap around silently.
        return getColumns() * getRows();
    }

    public int getRows() {
        return this.rows;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
