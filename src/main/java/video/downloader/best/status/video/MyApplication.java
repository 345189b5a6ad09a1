/*
 * Application subclass whose onCreate runs before any activity starts; it initializes the Audience
 * Network ads SDK, clears its test devices, and subscribes Firebase Messaging to topic "all".
 */
package video.downloader.best.status.video;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        AdSettings.clearTestDevices();




        //sending all notifications to topic all
        FirebaseMessaging.getInstance().subscribeToTopic("all");

    }
}
