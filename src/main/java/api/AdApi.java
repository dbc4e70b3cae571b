package api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's own ads, served by the app's server.
 */
public interface AdApi {

    @GET("api/ad")
    Observable<JsonObject> getAd(@Query("id") int id);
}
