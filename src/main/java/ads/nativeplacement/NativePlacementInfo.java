package ads.nativeplacement;

/** This class provides information about the version of the native placement. */
public final class NativePlacementInfo {
    public static final String PACKAGE_NAME = "com.verizon.ads.nativeplacement";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.10.0";
    /**
     * NativePlacementAdapter repeats this string instead of referencing it, so the two must be
     * changed together.
     */
    public static final String VERSION_WITH_COMMIT = "1.10.0-c07ed54";
    public static final boolean IS_DEBUG = false;
}
