package com.briravia.vod.http;

import com.briravia.vod.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the API at the main host of the host config, and for calls that give full urls.
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    public Retrofit getRetrofit() {
        return build(App.AppSettings.getInstance().getMainHost());
    }

    public Retrofit getRetrofit4NoFilter() {
        return build("http://localhost/");
    }

    private Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
