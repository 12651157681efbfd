/*
 * Fixed build metadata for the interstitial VAST adapter package.
 */
package interstitial.vast;

/** This class provides information about the version of the interstitial vast adapter. */
public final class InterstitialVastInfo {
    public static final String PACKAGE_NAME = "com.verizon.ads.interstitialvastadapter";
    /**
     * Holds the same string as PACKAGE_NAME.
     */
    @Deprecated public static final String LEGACY_PACKAGE_NAME = "com.verizon.ads.interstitialvastadapter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /**
     * Its version prefix is written out here and is not built from VERSION_NAME.
     */
    public static final String VERSION_WITH_COMMIT = "1.3.0-f061f79";
    public static final boolean IS_DEBUG = false;
}
