/*
 * Shows an exit prompt with Yes and No buttons, a three-column grid of apps fetched as JSON over
 * the network, and a native ad that appears once one loads. onCreate wires the buttons and the
 * grid, creates the Volley queue, and then starts GetApps and refreshAd. Both calls return at
 * once, and their results arrive later in callbacks, in either order. Yes and back press pass
 * ThankYouActivity to AdmobPreLoadAds, while No passes TapToStartActivity. When a network error
 * occurs, the prompt is replaced by MainActivity.
 */
package video.downloader.best.status.video.localads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import video.downloader.best.status.video.R;
import video.downloader.best.status.video.activity.MainActivity;

public class AdViewExitActivity extends AppCompatActivity {

    AdViewExitActivity activity;
    RecyclerView recyclerView;
    /**
     * Created in onCreate before GetApps queues into it, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    AdmobPreLoadAds preLoadAds;
    TemplateView template;
    LinearLayout yes,no;
    /**
     * These three fields are overwritten for each entry in GetApps, so after the loop they hold
     * the last app's values.
     */
    String app_name = "";
    String app_logo = "";
    String app_link = "";
    /**
     * Gets one appsModel per entry of the response's apps array, and is handed to appAdapter once
     * parsing finishes.
     */
    List<appsModel> list = new ArrayList<>();
    appAdapter adapter;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view_exit);
        // requireNonNull throws NullPointerException right here if the theme provides no support
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).hide();

        template = findViewById(R.id.admobnativetemplate);
        // Kept GONE, so it takes no layout space, until refreshAd's listener receives an ad.
        template.setVisibility(View.GONE);

        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh AdmobPreLoadAds is made on every tap, with ThankYouActivity given as the
                // destination for the Yes choice.
                preLoadAds = new AdmobPreLoadAds();
                preLoadAds.ShowIntertistialAds(AdViewExitActivity.this, ThankYouActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdsDismissed() {
                        // After dismissal, the static interstitial held by SplashScreen is asked
                        // to load a new ad.
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {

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

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preLoadAds = new AdmobPreLoadAds();
                // Same flow as Yes, but the destination is TapToStartActivity.
                preLoadAds.ShowIntertistialAds(AdViewExitActivity.this, TapToStartActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdsDismissed() {
                        SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {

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

        recyclerView = findViewById(R.id.ad_recycle_view);
        // With 3 columns, 7 fetched apps fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The queue must exist before GetApps runs, because GetApps adds its request to it.
        requestQueue = Volley.newRequestQueue(AdViewExitActivity.this);
        GetApps();
        refreshAd();
    }

    private void GetApps() {
        // The package name is sent as the id query parameter.
        String url = "https://ads-api.example/adsm/appApi.php?id=" + getPackageName();
        // This is a GET with no body. Volley delivers both listeners on the main thread, which
        // allows the RecyclerView to be updated inside them.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                url,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Expected shape is data.apps, an array of objects with app_link, app_logo and
                    // app_name. If any key is missing, JSONException jumps to the catch.
                    JSONObject getData = response.getJSONObject("data");
                    JSONArray array = getData.getJSONArray("apps");
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);
                        app_link = object.getString("app_link");
                        app_logo = object.getString("app_logo");
                        app_name = object.getString("app_name");
                        list.add(new appsModel(app_name, app_logo, app_link));
                    }
                    // The adapter is attached only after the whole array is parsed. After an
                    // exception, entries already added stay in list, but no adapter is set.
                    adapter = new appAdapter(list, AdViewExitActivity.this);
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or HTTP failure skips the prompt: the user goes to MainActivity
                // without a transition animation, and this activity finishes.
                error.printStackTrace();
                Intent pass = new Intent(AdViewExitActivity.this, MainActivity.class);
                pass.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(pass);
                finish();
            }
        });
        requestQueue.add(jsonObjectRequest);
    }

    private void refreshAd() {

        // Common.native_id is passed as the ad unit id for the native request.
        AdLoader.Builder builder = new AdLoader.Builder(this, Common.native_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                // The template is made visible only here, so it stays hidden if no ad ever loads.
                template.setVisibility(View.VISIBLE);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);

            }
        });

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        preLoadAds = new AdmobPreLoadAds();
        // Back press goes to ThankYouActivity like Yes. Unlike the buttons, it also reloads the
        // shared interstitial when showing fails to load.
        preLoadAds.ShowIntertistialAds(this, ThankYouActivity.class, new AdmobPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsLoaded() {

            }

            @Override
            public void onAdsFailedToLoad(int i) {
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdsDismissed() {
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {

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
        // Stops the dispatch threads that Volley.newRequestQueue started in onCreate.
        requestQueue.stop();
    }
}
