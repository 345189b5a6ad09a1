/*
 * Drives the whole app inside Robolectric as a scripted run rather than a check. main starts the
 * ad server process on the sample data, runs this class's single test through JUnit, stops the
 * server, prints each failure's trace and exits with 0 on success or 1 otherwise. The test fixes a
 * connected Wi-Fi network, opens the launcher activity and answers its permission request with
 * every permission granted. It then alternates settle and open until a screen starts nothing
 * within its time, printing each screen's visible texts on the way.
 */
package video.downloader.best.status.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import adserver.AdServer;

/**
 * Starts the app as a device would, on Wi-Fi, with the ad server replacement serving its sample
 * data: the launcher activity, the storage permission allowed, and then each screen that the
 * flow opens, printed with its texts and the apps in its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) throws Exception {
        Process server = AdServer.start(Paths.get("stubs/adserver/data"));
        Result result = JUnitCore.runClasses(Start.class);
        // The server is destroyed before exit whatever the result; System.exit then ends the JVM
        // even if threads the app started are still running.
        server.destroy();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is made the active network so the app's connectivity checks pass as they would on
        // a device.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // Taking this intent here keeps settle from treating the permission request as the next
        // screen.
        shadowOf(screen).getNextStartedActivity(); // the permission request
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        // Gives one GRANTED result per requested permission, in the same order, under the code of
        // that same request, as the activity would receive from the system dialog.
        int[] allowed = new int[asked.length];
        Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked, allowed);

        // Each screen runs for 10 s of its clock; the screen that it opens is shown next.
        while ((intent = settle(screen)) != null) {
            screen = open(intent);
        }
    }

    /**
     * Only explicit intents can be opened, because the activity class is loaded from the component
     * name. setup takes the activity through create, start and resume, so it is visible.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls for at most 100 steps; each sleeps 50 ms of real time so the server's answers can
     * arrive on their own threads, then advances the main looper's clock by 100 ms. A screen
     * therefore gets 10 s of its clock and about 5 s of wall time. The loop stops at the first
     * started activity, and the method returns that intent or null after printing the screen,
     * marked when it is finishing.
     */
    private static Intent settle(Activity screen) throws InterruptedException {
        Intent next = null;
        for (int step = 0; step < 100 && next == null; step++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        List<String> texts = new ArrayList<>();
        List<String> apps = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts, apps, false);
        System.out.println(screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        System.out.println("  texts: " + texts);
        System.out.println("  apps: " + apps);
        return next;
    }

    /**
     * Walks the view tree depth-first. A visible TextView with text goes to apps when any ancestor
     * is a RecyclerView, since inGrid stays true for the whole subtree below one, and to texts
     * otherwise.
     */
    private static void collect(View view, List<String> texts, List<String> apps, boolean inGrid) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            (inGrid ? apps : texts).add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, apps, inGrid || view instanceof RecyclerView);
            }
        }
    }
}
