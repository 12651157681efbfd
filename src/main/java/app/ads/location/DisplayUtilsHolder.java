package app.ads.location;

import app.ads.kit.model.ConstructorMarker;

public abstract class DisplayUtilsHolder {
    /**
     * DisplayUtils has no fields, so this single instance serves every caller.
     */
    public static final DisplayUtils displayUtils = new DisplayUtils((ConstructorMarker) null);
}
