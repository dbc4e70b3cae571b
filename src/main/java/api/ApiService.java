package api;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's server: version info, lists, categories and item content. Each answer carries a code
 * (200 on success) and its data.
 */
public interface ApiService {

    @GET("api/version")
    Observable<JsonObject> getVersionInfo();

    @GET("api/list")
    Observable<JsonObject> getList(@Query("type") String type, @Query("page") String page, @Query("size") String size);

    @GET("api/content")
    Observable<JsonObject> getContent(@Query("id") String id);

    @GET("api/type")
    Observable<JsonObject> getType(@Query("type") String type);
}
