/*
 * Creates Timeline objects from three ints passed through in the same order; the marker
 * constructor ignores its argument.
 */
package ads.media;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimelineFactory {

    public TimelineFactory() {
    }

    public TimelineFactory(DefaultConstructorMarker marker) {
        this();
    }

    public final Timeline createTimeline(int first, int second, int third) {
        return new Timeline(first, second, third);
    }

}
