/*
 * Builds the main screen from its data binding, then asks the ad server for a list of TestUser
 * banners and fills the slider with a SliderAdapterExample over them once they arrive. The banner
 * AdView gets its unit id and is shown right away, without waiting for that request. The request
 * runs asynchronously through Retrofit's enqueue, so onCreate returns before any banner is known.
 * A failed or empty reply only logs and leaves the slider without an adapter.
 */
package video.downloader.best.status.video.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.downloader.best.status.video.APIService;
import video.downloader.best.status.video.BuildConfig;
import video.downloader.best.status.video.R;
import video.downloader.best.status.video.SliderAdapterExample;
import video.downloader.best.status.video.TestUser;
import video.downloader.best.status.video.databinding.ActivityMainBindingImpl;
import video.downloader.best.status.video.localads.Common;
import video.downloader.best.status.video.util.AdsUtils;

/**
 * Main screen: the banners from the ad server in a slider, and a banner ad.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Package-visible so tests can reach the slider and the ad view; it is set first in onCreate,
     * before anything reads it.
     */
    ActivityMainBindingImpl binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The banners lie in the folder of SERVER_URL, which Retrofit takes as its base URL.
        String baseUrl = BuildConfig.SERVER_URL.substring(0, BuildConfig.SERVER_URL.lastIndexOf('/') + 1);
        // baseUrl keeps SERVER_URL up to and including its last '/', so a URL ending in
        // .../banners/list.json gives .../banners/. With no '/' at all, lastIndexOf's -1 plus one
        // cuts it to an empty string.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        retrofit.create(APIService.class).getUserData().enqueue(new Callback<List<TestUser>>() {
            @Override
            public void onResponse(Call<List<TestUser>> call, final Response<List<TestUser>> response) {
                // Retrofit gives a null body for a non-2xx reply, so the HTTP code is logged and
                // the slider is left as it was.
                if (response.body() == null) {
                    Log.e("TAG", "onResponse: banners not found, HTTP " + response.code());
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.imageSlider.setSliderAdapter(new SliderAdapterExample(MainActivity.this, response.body()));
                    }
                });
            }

            @Override
            public void onFailure(Call<List<TestUser>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // The unit id is set before the ad is shown, because an AdView needs it in place before it
        // loads.
        binding.adView.setAdUnitId(Common.banner_id);
        AdsUtils.showGoogleBannerAd(this, binding.adView);
    }
}
