/*
 * Holds compile-time constants that describe the video player component's build. Its FULL_VERSION
 * string matches the version that VideoPlayerModule reports.
 */
package d.n.a.videoplayer;

public final class PlayerBuildConfig {
    public static final String PACKAGE_NAME = "com.verizon.ads.videoplayer";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String FULL_VERSION = "1.6.0-fb2b0d7";
}
