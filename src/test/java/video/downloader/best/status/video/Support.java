package video.downloader.best.status.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import adserver.AdServer;

/** The ad server replacement on the tests' own data, the network, and waiting for the app. */
public final class Support {
    public static final String PACKAGE = "video.downloader.best.status.video";

    /**
     * One server for the JVM, on a copy of the sample data (logos and banners). Robolectric loads
     * this class once per sandbox, so the folder is remembered in a system property.
     */
    public static Path data() throws IOException {
        String dir = System.getProperty("adserver.data");
        if (dir == null) {
            Path sample = Paths.get("stubs/adserver/data");
            Path data = Files.createTempDirectory("adserver");
            try (Stream<Path> files = Files.walk(sample)) {
                for (Path file : files.collect(Collectors.toList())) {
                    Files.copy(file, data.resolve(sample.relativize(file).toString()),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
            AdServer.start(data);
            System.setProperty("adserver.data", dir = data.toString());
        }
        return Paths.get(dir);
    }

    /** Serves this JSON as the app's config, or answers 404 for it when it is null. */
    public static void serveConfig(String json) throws IOException {
        Path config = data().resolve("adsm/appApi/" + PACKAGE + ".json");
        if (json == null) {
            Files.deleteIfExists(config);
        } else {
            Files.write(config, json.replace('\'', '"').getBytes("UTF-8"));
        }
    }

    /** A config of these ads (name, id pairs) and these apps (name, logo, link triples). */
    public static String config(List<String> ads, List<String> apps) {
        StringBuilder json = new StringBuilder("{'data':{'ads':[");
        for (int i = 0; i < ads.size(); i += 2) {
            json.append(i > 0 ? "," : "").append("{'ads_name':'").append(ads.get(i))
                    .append("','ads_id':'").append(ads.get(i + 1)).append("'}");
        }
        json.append("],'apps':[");
        for (int i = 0; i < apps.size(); i += 3) {
            json.append(i > 0 ? "," : "").append("{'app_name':'").append(apps.get(i)).append("','app_logo':'")
                    .append(apps.get(i + 1)).append("','app_link':'").append(apps.get(i + 2)).append("'}");
        }
        return json.append("]}}").toString();
    }

    public static void network(int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** What the activity started last: a screen's class name, or a page's action and address. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    /** Lets pending network answers arrive, for when nothing is to happen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
