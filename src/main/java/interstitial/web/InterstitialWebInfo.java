package interstitial.web;

/** This class provides information about the version of the interstitial web adapter. */
public final class InterstitialWebInfo{
	public static final String PACKAGE_NAME = "com.verizon.ads.interstitialwebadapter";
	/**
	 * Same value as PACKAGE_NAME. It is kept so existing references to the deprecated constant
	 * still resolve to the same name.
	 */
	@Deprecated public static final String LEGACY_PACKAGE_NAME =
			"com.verizon.ads.interstitialwebadapter";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.2.0";
	public static final String VERSION_WITH_COMMIT = "1.2.0-4dde96a";
	public static final boolean IS_DEBUG = false;

}
