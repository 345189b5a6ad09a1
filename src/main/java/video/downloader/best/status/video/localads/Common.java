/*
 * Static settings shared by this package: the ad-server address, which New_ads joins with the
 * package name, and ad unit identifiers such as fb_interstitial_id and native_id, read by the ad
 * code.
 */
package video.downloader.best.status.video.localads;

public class Common {

    static final String SERVER_URL = "https://adserver.example/adsm/appApi.php";
    public static String app_id="";
    public static  String banner_id= "";
    public static String interstitial_id= "";
    public static  String native_id= "";
    public static String rd= "";
    public static String pnp= "";
    public static String interstitial_id2= "";
    public static String cs= "";
    public static String bc= "";

    public static String fb_banner_id= "";
    public static String fb_native_id= "";
    public static String fb_interstitial_id= "";
    public static String murl= "";
}
