/*
 * Singleton holding two lazily created ApiService proxies, one for the main base URL and one for
 * the ads base URL. ApiServiceKt builds each one on first access. Kotlin's default lazy is
 * synchronized, so concurrent first calls build it only once.
 */
package com.teldetix.rentalcars.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class RetroApi {
    public static final RetroApi INSTANCE = new RetroApi();
    /**
     * The base URL is read on first use, so setting rentalcars.api.url afterwards has no effect on
     * this instance.
     */
    private static final Lazy retrofitServiceLazy = LazyKt.lazy(new Function0<ApiService>() {
        @Override
        public final ApiService invoke() {
            return ApiServiceKt.getClient().create(ApiService.class);
        }
    });

    /**
     * The ads session and ads list calls go to the ads-partner host (ApiServiceKt.getAdsBaseUrl).
     */
    private static final Lazy adsRetrofitServiceLazy = LazyKt.lazy(new Function0<ApiService>() {
        @Override
        public final ApiService invoke() {
            return ApiServiceKt.getClient(ApiServiceKt.getAdsBaseUrl()).create(ApiService.class);
        }
    });

    private RetroApi() {
    }

    public final ApiService getRetrofitService() {
        return (ApiService) retrofitServiceLazy.getValue();
    }

    public final ApiService getAdsRetrofitService() {
        return (ApiService) adsRetrofitServiceLazy.getValue();
    }
}
