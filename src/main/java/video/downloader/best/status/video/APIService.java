/*
 * Retrofit interface with one GET call that fetches Ads/ad.json as a list of TestUser.
 */
package video.downloader.best.status.video;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIService {
    @GET("Ads/ad.json")
    Call<List<TestUser>> getUserData();
}
