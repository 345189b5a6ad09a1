package video.downloader.best.status.video;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "video.downloader.best.status.video";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.10";
  public static final String SERVER_URL = "https://ads-server.example/adsm/appApi.php";
}
