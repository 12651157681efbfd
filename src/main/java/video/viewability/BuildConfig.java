package video.viewability;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.ads.nativecontroller";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.10.0";
  public static final String VERSION_NAME_FULL = "2.10.0-f25dbba";
}
