/*
 * Builds Retrofit clients for the app's APIs. Each getClient call makes a new OkHttp client with
 * 60-second timeouts, full request and response logging, and an interceptor that adds JSON,
 * bearer-token and user-agent headers. That client is wired to one shared Moshi instance and the
 * coroutine call adapter. Base URLs come from system properties with fixed defaults, read at the
 * moment getClient runs.
 */
package com.teldetix.rentalcars.network;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import android.os.Build;

import browser.BrowserInfo;

import retrofit2.converter.moshi.MoshiConverterFactory;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.logging.AppLogger;

import com.squareup.moshi.Moshi;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import retrofit2.Retrofit;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiServiceKt {
    /**
     * Built once in the static initializer with Kotlin reflection support, so Kotlin classes
     * decode without per-class adapters, and shared by every client.
     */
    private static final Moshi moshi;

    static {
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        moshi = moshiBuilder.build();
    }

    /**
     * Setting: the system property rentalcars.api.url (e.g. http://127.0.0.1:8080/v1/api/) points
     * the app at another server; the code's host stays the default.
     */
    public static String getBaseUrl() {
        return System.getProperty("rentalcars.api.url", "https://connect.api.example/v1/api/");
    }

    /**
     * Setting: the system property rentalcars.ads.url points the ads-partner calls elsewhere.
     */
    public static String getAdsBaseUrl() {
        return System.getProperty("rentalcars.ads.url", "https://connect.ads-partner.example/v1/api/");
    }

    public static final Retrofit getClient() {
        return getClient(getBaseUrl());
    }

    public static final Retrofit getClient(String baseUrl) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The second setLevel replaces the first, so full bodies, not just headers, are logged.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, timeUnit);
        builder.readTimeout(60L, timeUnit);
        builder.writeTimeout(60L, timeUnit);
        builder.addInterceptor(interceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                String property = System.getProperty("http.agent");
                if (property == null) {
                    property = "";
                }
                // currentTimeMillis makes the user agent differ on every request; BrowserInfo
                // supplies the WebKit version written into it twice.
                String userAgent = "Dalvik/" + System.getProperty("java.vm.version") + " (Linux; Android "
                        + Build.VERSION.RELEASE + "; " + System.currentTimeMillis()
                        + "; com.teldetix.rentalcars) AppleWebKit/" + BrowserInfo.webKitVersion
                        + " (KHTML, like Gecko) Version/1.2.4 Safari/" + BrowserInfo.webKitVersion;
                AppLogger.log("useragent = " + userAgent);
                AppLogger.log("useragent = " + property);
                // Rebuilds the request with the same method and body; addHeader appends rather
                // than replaces any existing value of the same name.
                Response response = chain.proceed(request.newBuilder().method(request.method(), request.body()).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer YOUR_API_TOKEN").addHeader("User-Agent", userAgent).build());
                ResponseBody body = response.body();
                // string() reads the whole body into memory and closes it, so downstream code such
                // as Retrofit's converter can no longer read the original.
                String bodyString = body != null ? body.string() : null;
                AppLogger.log("original = " + bodyString);
                Response.Builder newBuilder = response.newBuilder();
                // The original body has been consumed, so it is rebuilt from the read content
                ResponseBody newBody = null;
                if (bodyString != null) {
                    ResponseBody.Companion companion = ResponseBody.Companion;
                    ResponseBody originalBody = response.body();
                    Objects.requireNonNull(originalBody);
                    // Keeps the original content type so the converter decodes the rebuilt body
                    // the same way; when the response had no body, null is set instead.
                    newBody = companion.create(bodyString, originalBody.contentType());
                }
                return newBuilder.body(newBody).build();
            }
        });
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Moshi moshiInstance = moshi;
        if (moshiInstance != null) {
            MoshiConverterFactory moshiConverterFactory = MoshiConverterFactory.create(moshiInstance);
            retrofitBuilder.addConverterFactory(moshiConverterFactory);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            // This adapter is what lets ApiService methods return Deferred values.
            CoroutineCallAdapterFactory callAdapterFactory = CoroutineCallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            OkHttpClient client = builder.build();
            Objects.requireNonNull(client, "client == null");
            retrofitBuilder.client(client);
            // Retrofit rejects a base URL whose path does not end in a slash, so both defaults and
            // any override property must end with '/', e.g. .../v1/api/.
            retrofitBuilder.baseUrl(baseUrl);
            return retrofitBuilder.build();
        }
        throw new NullPointerException("moshi == null");
    }

    /**
     * Exposes the same Moshi instance the clients use, for decoding JSON outside Retrofit.
     */
    public static final Moshi getMoshi() {
        return moshi;
    }
}
