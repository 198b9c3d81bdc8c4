package app.remote;

import app.strings.decode.StringDecoder;

import c.h.e.i;


import com.dalvinor.winquik.data.remote.ApiInterface;

import h0.l0.a.g;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one HTTP client, one Retrofit instance and one ApiInterface proxy when the class loads.
 * All callers share service.
 */
public final class ApiClient {

    public static final ApiClient inst;

    /** The same holder under the names its Kotlin callers read it by. */
    public static final ApiClient instance, Companion;

    public static final ApiInterface service;

    public static Retrofit retrofit;

    static {
        StringDecoder.decode(-3344749969174L);
        StringDecoder.decode(-3503663759126L);
        StringDecoder.decode(-3649692647190L);
        inst = new ApiClient();
        instance = inst;
        Companion = inst;

        // HTTP client with 120 second timeouts
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write timeouts are 120 seconds each.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120L, unit)
                .readTimeout(120L, unit)
                .writeTimeout(120L, unit)
                .build();

        String baseUrlText = StringDecoder.decode(-2739159580438L);
        i gson = new i();
        // Relative endpoint paths resolve against the base URL, so it must end in a slash;
        // otherwise Retrofit refuses it and class loading fails.
        Retrofit retrofitInstance = new Retrofit.Builder()
                .baseUrl(baseUrlText)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson.a))
                .addCallAdapterFactory(new g(null, false))
                .build();
        ApiClient.retrofit = retrofitInstance;

        // Creates the service proxy for ApiInterface
        Object proxy = retrofitInstance.create(ApiInterface.class);
        Intrinsics.checkExpressionValueIsNotNull(proxy, StringDecoder.decode(-3147181473558L));
        service = (ApiInterface) proxy;
    }
}
