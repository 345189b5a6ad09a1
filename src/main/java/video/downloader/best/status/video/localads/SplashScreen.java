/*
 * Decides how the app leaves its launch screen. With storage permission and a connection, GetApps
 * fetches the remote ad configuration into Common while starttimer arms a 7-second fallback to
 * TapToStartActivity. A parsed response cancels that timer and, unless it already fired, goNext
 * starts loading the AdMob and Facebook interstitials into the static fields; 5 seconds later
 * LoadAd hands a destination class to AdmobPreLoadAds. With no connection, or after an exception,
 * nextActivity opens TapToStartActivity after 2 seconds. isTimerStarted is the flag shared by the
 * timer thread and the response callback so that only one of them moves the flow on.
 */
package video.downloader.best.status.video.localads;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.activity.MainActivity;

/**
 * Splash screen that fetches the remote ad configuration, preloads an AdMob and a Facebook
 * interstitial, then passes TapToStartActivity or MainActivity to AdmobPreLoadAds as the destination.
 * ADMOBInterstitialAd and FBinterstitialAd are static so other screens, such as
 * TapToStartActivity, can reuse and reload them after this activity finishes.
 */
public class SplashScreen extends AppCompatActivity {
    public static String TAG = "msg";
    ImageView logo;
    /**
     * Stays null until LoadADMOBIntertistialAds first runs from goNext, and a new instance
     * replaces it on every goNext; the dismiss callbacks here and in TapToStartActivity reload
     * whatever instance it holds.
     */
    public static InterstitialAd ADMOBInterstitialAd;
    /**
     * Same lifecycle as ADMOBInterstitialAd: created in LoadFBIntertistialAds and reloaded by its
     * own dismiss listener.
     */
    public static com.facebook.ads.InterstitialAd FBinterstitialAd;
    AdmobPreLoadAds admobPreLoadAds;
    private Context mContext;
    private Activity activity;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Created only in the Facebook onLoggingImpression callback and dismissed only by the AdMob
     * onAdLoaded callback, so it is shared across the two ad listeners.
     */
    public KProgressHUD hud;
    private RequestQueue requestQueue;
    /**
     * Holds the instance from the latest starttimer call so the GetApps response can cancel that
     * exact timer.
     */
    Timer timer;
    /**
     * Set by the fallback timer once it has already opened TapToStartActivity. The config response
     * checks it so the ad flow is not started a second time.
     */
    boolean isTimerStarted;
    CardView showingAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // At this point Common.app_id holds whatever it held before the remote config;
        // LoadADMOBIntertistialAds initializes again after GetApps may have replaced it with the
        // "appid" entry.
        MobileAds.initialize(this, Common.app_id);
        AudienceNetworkAds.initialize(this);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        logo = findViewById(R.id.logo);
        requestQueue = Volley.newRequestQueue(this);
        // Reset before any timer or request exists, so only the fallback task can set it to true.
        isTimerStarted = false;
        // mContext feeds checkPermission, while activity feeds requestPermission and the progress
        // HUD; both refer to this instance.
        mContext = this;
        activity = this;
        showingAd = findViewById(R.id.showingAd);
        try {
            // LOLLIPOP is API 21, so only API 22 and above check storage permission here and use
            // the stricter isConnectedFast test.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (!checkPermission()) {
                    // Nothing else starts on this path; onRequestPermissionsResult starts GetApps
                    // and the timer once the user answers.
                    requestPermission();
                } else {
                    // As in onRequestPermissionsResult, the 7-second fallback timer leaves the
                    // screen if the config response never reaches goNext.
                    if (Connectivity.isConnectedFast(SplashScreen.this)) {
                        GetApps();
                        starttimer();
                    } else {
                        // Without a usable connection the ad config is skipped and TapToStartActivity
                        // opens after 2 seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextActivity();
                            }
                        }, 2000);
                    }
                }
            } else {
                // Below API 22 there is no permission step, and any connection, not only a fast
                // one, is enough to fetch the config.
                if (Connectivity.isConnected(SplashScreen.this)) {
                    GetApps();
                    starttimer();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextActivity();
                        }
                    }, 2000);
                }
            }
        } catch (Exception err) {
            // Any exception during the permission or connectivity checks falls back to the same
            // 2-second jump to TapToStartActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextActivity();
                }
            }, 2000);
        }
    }

    /**
     * Finishing removes the splash from the back stack, so Back from TapToStartActivity does not
     * return here.
     */
    public void nextActivity() {
        Intent mainIntent = new Intent(SplashScreen.this, TapToStartActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * The TimerTask runs on the Timer's own thread, not the main thread; each call replaces the
     * timer field, and each caller runs it once per launch path.
     */
    public void starttimer() {
        // Fallback: move on to TapToStartActivity after 7 seconds
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Set before starting the activity so a config response that is parsed afterwards
                // skips goNext.
                isTimerStarted = true;
                Intent i = new Intent(SplashScreen.this, TapToStartActivity.class);
                // Unlike nextActivity, this path suppresses the transition animation.
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(i);
                SplashScreen.this.finish();
            }
        };

        timer = new Timer();
        timer.schedule(task, 7000);
    }

    /**
     * Each entry in data.ads that has "ads_name" is matched against the fixed keys below, and its
     * "ads_id" is stored in the matching Common field. Unknown names and entries without ads_name
     * are ignored, and a repeated name overwrites the earlier value. A missing "data" or "ads", or
     * an entry without "ads_id", throws JSONException: the ids read so far stay set and goNext
     * never runs. A failed request is only logged. In both cases the fallback timer, which every
     * caller starts, opens TapToStartActivity.
     */
    private void GetApps() {
        // The configuration is keyed by this app's package name.
        String url = "https://ads-config.example/adsm/appApi.php?id="+getPackageName();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resp) {
                try {
                    JSONObject data = resp.getJSONObject("data");
                    JSONArray ads = data.getJSONArray("ads");
                    for (int i = 0; i < ads.length(); i++) {
                        JSONObject res = ads.getJSONObject(i);
                        if (res.has("ads_name")) {
                            // Names are compared with case-sensitive equals, so an entry named
                            // "AB1" or "ab1 " matches no branch and changes nothing in Common.
                            if (res.getString("ads_name").equals("ab1")) {
                                Common.banner_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---ab1 "+Common.banner_id);
                            } else if (res.getString("ads_name").equals("ai1")) {
                                Common.interstitial_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---ai1 "+Common.interstitial_id);
                            } else if (res.getString("ads_name").equals("ai2")) {
                                Common.interstitial_id2 = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---ai2 "+Common.interstitial_id2);
                            } else if (res.getString("ads_name").equals("an1")) {
                                Common.native_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---an1 "+Common.native_id);
                            } else if (res.getString("ads_name").equals("fb1")) {
                                Common.fb_banner_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---fb1 "+Common.fb_banner_id);
                            } else if (res.getString("ads_name").equals("fi1")) {
                                Common.fb_interstitial_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---fi1 "+Common.fb_interstitial_id);
                            } else if (res.getString("ads_name").equals("fn1")) {
                                Common.fb_native_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---fn1 "+Common.fb_native_id);
                            } else if (res.getString("ads_name").equals("appid")) {
                                // This id is what the second MobileAds.initialize in
                                // LoadADMOBIntertistialAds uses.
                                Common.app_id = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---appid "+Common.app_id);
                            } else if (res.getString("ads_name").equals("pnp")) {
                                // Read by the privacy button in TapToStartActivity as the page to
                                // open.
                                Common.pnp = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---pnp "+Common.pnp);
                            }else if (res.getString("ads_name").equals("murl")) {
                                Common.murl = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---pnp "+Common.murl);
                            } else if (res.getString("ads_name").equals("cs")) {
                                Common.cs = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---cs "+Common.cs);
                            } else if (res.getString("ads_name").equals("rd")) {
                                Common.rd = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---rd "+Common.rd);
                            } else if (res.getString("ads_name").equals("bc")) {
                                Common.bc = res.getString("ads_id");
                                Log.d("TAG", "onResponse:---bc "+Common.bc);
                            }
                        }
                    }

                    // Cancelling the fallback stops it from opening TapToStartActivity on top of the ad
                    // flow.
                    if (timer != null) {
                        // cancel drops the pending task and purge clears it from the queue; a task
                        // that has already run is unaffected, which is why isTimerStarted is still
                        // checked.
                        timer.cancel();
                        timer.purge();
                    }

                    // If the fallback already fired, TapToStartActivity is open and this activity is
                    // finishing, so no ads are loaded.
                    if (!isTimerStarted) {
                        goNext();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing else happens on failure; the fallback timer is what moves on from the
                // splash.
                error.printStackTrace();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Both loads are asynchronous, so the 5-second delay gives them time to complete before LoadAd
     * asks AdmobPreLoadAds to show an interstitial.
     */
    private void goNext() {
        LoadADMOBIntertistialAds();
        LoadFBIntertistialAds();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadAd();
            }
        }, 5000);
    }

    public void LoadAd() {

        // A value of "1" makes TapToStartActivity the destination after the interstitial. Any other
        // value makes it MainActivity. The two listeners are otherwise identical, so change them
        // together.
        if (Common.cs.equals("1")) {
            admobPreLoadAds = new AdmobPreLoadAds();
            admobPreLoadAds.ShowIntertistialAds(this, TapToStartActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                @Override
                public void onAdsDismissed() {
                    Log.w(TAG, "Interstitial ad dismissed.");
                    // Only the splash is closed here; the reload gives the shared AdMob instance a
                    // fresh ad for TapToStartActivity's buttons.
                    finish();
                    ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {
                    Log.w(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onAdsLoaded() {
                    Log.w(TAG, "Interstitial ad displayed.");
                }


                @Override
                public void onAdsFailedToLoad(int errorCode) {
                    // Falls back to the Facebook interstitial that goNext started loading
                    // alongside the AdMob one.
                    FBinterstitialAd.show();
                    Log.e(TAG, "Interstitial ad failed to load: " + errorCode);
                }

                @Override
                public void onLoggingImpression() {
                    Log.w(TAG, "Interstitial ad impression logged!");
                }

                @Override
                public void onAllEmpty() {
                    Log.e(TAG, "Interstitial ad failed to load!");
                    // Only closes the splash; the destination class was already given to
                    // AdmobPreLoadAds.
                    finish();
                }
            });
        } else {
            admobPreLoadAds = new AdmobPreLoadAds();
            admobPreLoadAds.ShowIntertistialAds(this, MainActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                @Override
                public void onAdsDismissed() {
                    Log.w(TAG, "Interstitial ad dismissed.");
                    finish();
                    ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdClicked() {
                    Log.w(TAG, "Interstitial ad clicked!");
                }

                @Override
                public void onAdsLoaded() {
                    Log.w(TAG, "Interstitial ad displayed.");
                }


                @Override
                public void onAdsFailedToLoad(int errorCode) {
                    FBinterstitialAd.show();
                    Log.e(TAG, "Interstitial ad failed to load: " + errorCode);
                }

                @Override
                public void onLoggingImpression() {
                    Log.w(TAG, "Interstitial ad impression logged!");
                }

                @Override
                public void onAllEmpty() {
                    Log.e(TAG, "Interstitial ad failed to load!");
                    finish();
                }
            });
        }
    }

    public void LoadFBIntertistialAds() {
        // Uses the "fi1" id from the config, so it must run after GetApps has filled Common, as
        // goNext ensures.
        FBinterstitialAd = new com.facebook.ads.InterstitialAd(this, Common.fb_interstitial_id);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
                // Reloading on dismissal keeps the static instance ready for the next screen that
                // shows it.
                FBinterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
                // The HUD cannot be cancelled by the user; it stays until an AdMob ad finishes
                // loading, and a second impression replaces the hud field with a new HUD.
                hud = KProgressHUD.create(activity)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Loading AD")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();
            }
        };
        // The listener is attached through the load config, so it applies to this load call; the
        // reload on dismissal builds no new config.
        FBinterstitialAd.loadAd(FBinterstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener).build());
    }

    public void LoadADMOBIntertistialAds() {
        // Initializes again so that an "appid" value received from the config is in effect before
        // the ad unit is created.
        MobileAds.initialize(this, Common.app_id);
        ADMOBInterstitialAd = new InterstitialAd(this);
        // Ad unit id comes from the "ai1" config entry.
        ADMOBInterstitialAd.setAdUnitId(Common.interstitial_id);
        ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
        ADMOBInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // hud only exists once a Facebook impression was logged
                if (hud != null) {
                    hud.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e(TAG, "AdmobInterstitial ad_folder failed to load: " + error);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "AdmobInterstitial ad_folder impression logged!");
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "AdmobInterstitial ad_folder displayed.");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one closes so a later show does not find the
                // instance empty.
                ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                Log.e(TAG, "AdmobInterstitial ad_folder dismissed.");
            }
        });
    }

    /**
     * Passes if either permission is granted; for example, READ granted and WRITE denied returns
     * true.
     */
    private boolean checkPermission() {
        int grantWrite = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int grantRead = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        return grantRead == PackageManager.PERMISSION_GRANTED || grantWrite == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Both are requested in one dialog, in WRITE then READ order, which fixes the grantResults
        // indexes read in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Indexes follow the request order, WRITE then READ; as in checkPermission, either
            // one is enough. Otherwise the splash finishes without opening anything.
            if (grantResults.length > 0
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                // Same start as onCreate's granted branch, but no connectivity check runs on this
                // path.
                GetApps();
                starttimer();
            } else {
                finish();
            }
        }
    }

}
