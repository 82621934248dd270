package com.galvania.api;

import com.galvania.net.HttpUrl;
import com.galvania.net.okhttp.OkHttpConnect;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app's API host, on the shared OkHttp client of OkHttpConnect (which sends every
 * request to the origin named by the system property galvania.origin when it is set).
 * The default instance carries no token; a token instance adds the Access-Token header to every
 * request, so a different token needs a new instance.
 */
public class RetrofitFactory {

    public static final Retrofit defaultRetrofit = create(OkHttpConnect.client());

    public static Retrofit getDefaultRetrofit() {
        return defaultRetrofit;
    }

    public static Retrofit getTokenRetrofit(String token) {
        OkHttpClient client = OkHttpConnect.client().newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Access-Token", token == null ? "" : token)
                        .build()))
                .build();
        return create(client);
    }

    private static Retrofit create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(HttpUrl.Url_Head)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
