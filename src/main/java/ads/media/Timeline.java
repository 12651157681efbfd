/*
 * Three ints set once by the constructor and read as public final fields; this class gives them no
 * further meaning.
 */
package ads.media;

/**
 * A timeline of three counts, as TimelineFactory is given them.
 */
public final class Timeline {
    public final int first;
    public final int second;
    public final int third;

    public Timeline(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
