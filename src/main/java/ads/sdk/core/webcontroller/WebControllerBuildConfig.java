/*
 * Holds compile-time constants that describe this component's build: its package name, a release
 * build type, debugging turned off, and numeric and text version labels.
 */
package ads.sdk.core.webcontroller;

public final class WebControllerBuildConfig {
    public static final String PACKAGE_NAME = "com.verizon.ads.webcontroller";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.3.0";
    public static final String FULL_VERSION = "1.3.0-1b51ca3";
}
