/*
 * Runs the thank-you screen: a banner ad built in code, a native ad template, "yes" and "no"
 * buttons, and a horizontal strip of apps fetched as JSON. "Yes" just finishes the activity. "No"
 * and the back key both hand the activity and a target screen to
 * AdmobPreLoadAds.ShowIntertistialAds, and reload the shared SplashScreen interstitial when an ad
 * is dismissed. GetApps fills the list and attaches appAdapter once the whole response is parsed.
 * A network or parse error skips straight to TapToStartActivity. The request queue is created in
 * onCreate and stopped in onDestroy, so both must stay paired.
 */
package video.downloader.best.status.video.localads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.downloader.best.status.video.R;

public class ThankYouActivity extends AppCompatActivity {

    /**
     * Replaced on every "no" tap and back press, so it only ever refers to the most recent helper.
     */
    AdmobPreLoadAds preLoadAds;
    TemplateView template;
    LinearLayout iv_yes, iv_no;

    RecyclerView recyclerView;
    appAdapter adapter;

    private RequestQueue requestQueue;
    /**
     * Filled only by the GetApps response and never cleared; appAdapter receives this same list
     * object.
     */
    List<appsModel> list = new ArrayList<>();
    /**
     * Scratch holders that are overwritten for each JSON entry, so after the loop they hold the
     * last entry's values.
     */
    String app_name = "", app_logo = "", app_link = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Throws NullPointerException if the activity's theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        template = findViewById(R.id.admobnativetemplate);


        // The banner is created and sized in code, and is attached to the container before its
        // first request is sent.
        RelativeLayout adMobView = findViewById(R.id.adMobView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Common.banner_id);
        adMobView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iv_yes = findViewById(R.id.yes);
        iv_no = findViewById(R.id.no);
        iv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fills the native template asynchronously, and it stays empty until an ad arrives.
        refreshAd();


        iv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preLoadAds = new AdmobPreLoadAds();
                // Only the dismissal callback does anything, and the other callbacks are left
                // empty on purpose.
                preLoadAds.ShowIntertistialAds(ThankYouActivity.this, TapToStartActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAllEmpty() {
                    }

                    @Override
                    public void onAdsLoaded() {
                    }

                    @Override
                    public void onLoggingImpression() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdsFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdsDismissed() {
                        // Starts loading the next interstitial into the static SplashScreen
                        // instance, so it expects that field to have been set earlier.
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });

            }
        });

        recyclerView = findViewById(R.id.ad_recycle_view);
        // With a span count of 1 and horizontal orientation, items form a single row that scrolls
        // sideways.
        GridLayoutManager grid = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(grid);
        // Must exist before GetApps queues its request, and onDestroy calls stop on it without a
        // null check.
        requestQueue = Volley.newRequestQueue(this);
        GetApps();

    }

    /**
     * Only the success path is handled: the default style is applied before the ad is set, and if
     * loading fails the template keeps its laid-out appearance.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, Common.native_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);

            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void GetApps() {
        // The app's own package name is sent as the id, so the endpoint can return a list specific
        // to this app.
        String url = "https://ads-api.example/adsm/appApi.php?id=" + getPackageName();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expects {"data":{"apps":[{"app_link","app_logo","app_name"},...]}}. If entry
                    // 2 lacks "app_logo", entries 0 and 1 are already in the list, but the
                    // JSONException jumps past setAdapter, so nothing is shown.
                    JSONArray data = response.getJSONObject("data").getJSONArray("apps");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        app_link = jsonObject.getString("app_link");
                        app_logo = jsonObject.getString("app_logo");
                        app_name = jsonObject.getString("app_name");

                        // passing the values to arraylist
                        list.add(new appsModel(app_name, app_logo, app_link));

                    }


                    // Created after the loop, so an empty "apps" array still attaches an adapter,
                    // but with zero items.
                    adapter = new appAdapter(list, ThankYouActivity.this);
                    recyclerView.setAdapter(adapter);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Volley routes timeouts, HTTP errors and unparseable JSON here, and in each case
                // the screen is replaced by TapToStartActivity without a transition.
                Intent mainIntent = new Intent(ThankYouActivity.this, TapToStartActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(mainIntent);
                finish();

            }
        });
        requestQueue.add(jsonObjectRequest);
    }


    @Override
    public void onBackPressed() {
        preLoadAds = new AdmobPreLoadAds();
        // super.onBackPressed is not called, so this screen is not closed here; leaving it depends
        // on ShowIntertistialAds with AdViewExitActivity as the target.
        preLoadAds.ShowIntertistialAds(this, AdViewExitActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAllEmpty() {
            }

            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onLoggingImpression() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdsFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdsDismissed() {
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads so no further requests are processed once the
        // activity is gone.
        requestQueue.stop();
    }
}
