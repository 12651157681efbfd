/*
 * Holds one shared DisplayUtils instance, created when this class loads.
 */
package app.ads.location;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DisplayUtilsHolder {
    public static final DisplayUtils displayUtils = new DisplayUtils((DefaultConstructorMarker) null);
}
