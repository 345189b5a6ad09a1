/*
 * Screen that lists apps fetched from the ad server in a three-column grid and shows an AdMob
 * native ad in a template view. onCreate sets up the grid and the Volley queue, then starts the
 * app-list request and the native ad request, which run independently. Each request fills its own
 * view when its response arrives. Pressing back opens TapToStartActivity through AdmobPreLoadAds
 * with an interstitial attempt.
 */
package video.downloader.best.status.video.localads;

import android.os.Bundle;
import android.view.View;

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

public class New_ads extends AppCompatActivity {
    RecyclerView recyclerView;
    private RequestQueue requestQueue;
    String app_name = "";
    String app_logo = "";
    String app_link = "";

    appAdapter adapter;
    List<appsModel> list = new ArrayList<>();

    private TemplateView admobnativetemplate;
    /**
     * Requests one native ad for Common.native_id. The template is looked up and made visible only
     * once an ad arrives, and no failure handler is set, so the template keeps its layout state
     * when loading fails.
     */
    private void refreshAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, Common.native_id);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override

            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {


                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                TemplateView template = findViewById(R.id.admobnativetemplate);


                template.setVisibility(View.VISIBLE);

                template.setStyles(styles);

                template.setNativeAd(unifiedNativeAd);

            }

        });

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ads);

        Objects.requireNonNull(getSupportActionBar()).hide();

        recyclerView = findViewById(R.id.ad_recycle_view_trending);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Instantiate the RequestQueue.
        requestQueue = Volley.newRequestQueue(this);
        GetApps();
        refreshAd();
    }

    /**
     * Fetches this package's app list as JSON. The response must have the shape data.apps[], where
     * each entry holds app_link, app_logo and app_name strings; for two entries the list gets two
     * appsModel items and the grid shows one row of two. A missing key throws JSONException, which
     * stops the loop and skips setAdapter, so nothing appears. Network errors are only logged.
     */
    private void GetApps() {

        String url =Common.SERVER_URL+"?id="+getPackageName();
        // Request the app list for this package as JSON.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("apps");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // These fields are overwritten on every iteration and keep the
                                // last entry's values after the loop.
                                app_link = jsonObject.getString("app_link");
                                app_logo = jsonObject.getString("app_logo");
                                app_name = jsonObject.getString("app_name");
                                list.add(new appsModel(app_name, app_logo, app_link));

                            }
                            adapter = new appAdapter(list, New_ads.this);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

            }

        });

        requestQueue.add(jsonObjectRequest);

    }
    @Override
    public void onBackPressed() {
        AdmobPreLoadAds admobPreLoadAds = new AdmobPreLoadAds();
        // Back does not call super or finish, so this activity stays on the back stack under
        // TapToStartActivity, which ShowIntertistialAds starts before trying an ad.
        admobPreLoadAds.ShowIntertistialAds(this,TapToStartActivity.class , new AdmobPreLoadAds.OnIntertistialAdsListner() {
            @Override
            public void onAdsFailedToLoad(int errorCode) {
                // Also called for Facebook errors, yet it reloads the AdMob ad.
                SplashScreen.ADMOBInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdsLoaded() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdsDismissed() {
                // AdmobPreLoadAds already starts an AdMob reload in onAdClosed before this runs,
                // so a dismissal issues a second loadAd on the same shared ad.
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
        // Stopping the queue ends its dispatcher threads, which newRequestQueue started in
        // onCreate.
        requestQueue.stop();
    }
}
