/*
 * Serves as the hub screen reached after the splash, showing action buttons, a grid of promoted
 * apps and a native ad. onCreate fetches the "apps" list from the same config endpoint into a
 * three-column RecyclerView through appAdapter, and requests a native ad with the id the splash
 * stored in Common. The create, new-ads and Back actions go through AdmobPreLoadAds with a
 * destination class and reload SplashScreen's static AdMob interstitial afterwards; share, rate,
 * privacy and the game button fire plain intents. The Volley queue lives with the activity and is
 * stopped in onDestroy.
 */
package video.downloader.best.status.video.localads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.activity.MainActivity;

public class TapToStartActivity extends AppCompatActivity {
    TapToStartActivity activity;
    Context context;
    LinearLayout iv_create;
    ImageView new_ads, ic_share, ic_rate, ic_privacy;
    AdmobPreLoadAds preLoadAds;
    RecyclerView recyclerView;
    appAdapter adapter;
    private TemplateView template;
    /**
     * app_name, app_logo and app_link are scratch values overwritten for each entry in GetApps;
     * after the loop they hold the last entry read.
     */
    String app_name = "";
    ImageView gamzop;
    String app_logo = "";
    String app_link = "";
    /**
     * Filled only by GetApps; a new activity instance starts with a new empty list.
     */
    List<appsModel> list = new ArrayList<>();
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_to_start);
        getSupportActionBar().hide();
        template = findViewById(R.id.admobnativetemplate);
        // Hidden until refreshAd receives an ad, so the space stays collapsed when none loads.
        template.setVisibility(View.GONE);
        activity = this;
        context = this;
        iv_create = findViewById(R.id.iv_create);
        new_ads = findViewById(R.id.new_ads);
        ic_share = findViewById(R.id.ic_share);
        ic_rate = findViewById(R.id.ic_rate);
        ic_privacy = findViewById(R.id.ic_privacy);
        gamzop = findViewById(R.id.gamzop);
        recyclerView = findViewById(R.id.ad_recycle_view_trending);
        // Three columns: for example, 7 apps lay out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        requestQueue = Volley.newRequestQueue(this);
        // The app list and the native ad load independently and asynchronously; neither waits for
        // the other.
        GetApps();
        refreshAd();

        iv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preLoadAds = new AdmobPreLoadAds();
                preLoadAds.ShowIntertistialAds(TapToStartActivity.this, MainActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        // Refreshes the splash's shared interstitial so the next tap has a new ad;
                        // every other callback is left empty.
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdsLoaded() {
                    }

                    @Override
                    public void onAdsFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onLoggingImpression() {
                    }

                    @Override
                    public void onAllEmpty() {
                    }
                });
            }
        });

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app label resource gives the share subject, resolved through the application
                // context.
                int stringId = getApplicationInfo().labelRes;
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, getApplicationContext().getString(stringId));
                // The store link is built from this app's package name.
                String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Install this cool application:  " + link);
                startActivity(Intent.createChooser(share, "Share link:"));

            }
        });

        new_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preLoadAds = new AdmobPreLoadAds();
                preLoadAds.ShowIntertistialAds(TapToStartActivity.this, New_ads.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsDismissed() {
                        // Same reload as the create button, after showing New_ads as the
                        // destination.
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdsLoaded() {
                    }

                    @Override
                    public void onAdsFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onLoggingImpression() {
                    }

                    @Override
                    public void onAllEmpty() {
                    }
                });
            }
        });

        ic_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app first; if no app handles the market scheme,
                // ActivityNotFoundException falls back to the web store page.
                final Uri uri = Uri.parse("market://details?id=" + getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        ic_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set by SplashScreen.GetApps from the "pnp" config entry.
                String url = Common.pnp;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        gamzop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TapToStartActivity.this,Gamezop.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Each entry in data.apps must have app_link, app_logo and app_name; a missing key throws
     * JSONException and ends parsing. For example, with three apps where the second lacks
     * app_logo, the list keeps the first one but no adapter is ever set, so the grid stays empty.
     */
    private void GetApps() {
        String url = "https://ads-config.example/adsm/appApi.php?id="+getPackageName();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject resp) {
                try {
                    JSONObject data = resp.getJSONObject("data");
                    JSONArray apps = data.getJSONArray("apps");
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject res = apps.getJSONObject(i);
                        app_link = res.getString("app_link");
                        app_logo = res.getString("app_logo");
                        app_name = res.getString("app_name");
                        list.add(new appsModel(app_name, app_logo, app_link));
                    }
                    // The adapter is built once, after the loop, with the complete list.
                    adapter = new appAdapter(list, TapToStartActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure is only logged; the grid stays empty.
                error.printStackTrace();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

    private void refreshAd() {
        // Ad unit id comes from the "an1" config entry stored by the splash.
        AdLoader.Builder builder = new AdLoader.Builder(this, Common.native_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // Shown only here; no failure listener is set, so a failed load leaves the
                // template hidden.
                template.setVisibility(View.VISIBLE);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished here; instead an interstitial
        // is shown with AdViewExitActivity as the destination.
        preLoadAds = new AdmobPreLoadAds();
        preLoadAds.ShowIntertistialAds(TapToStartActivity.this, AdViewExitActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsDismissed() {
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
                // Unlike the buttons, a failed load also triggers a reload of the shared
                // interstitial.
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onLoggingImpression() {
            }

            @Override
            public void onAllEmpty() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so queued config requests are no longer processed after
        // the activity is destroyed.
        requestQueue.stop();
    }
}
