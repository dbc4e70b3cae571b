package api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit for the app's server, at the base URL that the app's start sets.
 */
public class RetrofitClient {
    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private Retrofit retrofit;

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
