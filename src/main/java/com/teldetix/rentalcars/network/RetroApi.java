package com.teldetix.rentalcars.network;

import functions.Function0;

import internal.Preconditions;

import retrofit.Retrofit;

import stdlib.Lazy;

public final class RetroApi {
    public static final RetroApi INSTANCE = new RetroApi();
    /**
     * The service is built on the first getRetrofitService call and then reused, so the whole app
     * shares one client and its connection pool.
     */
    private static final Lazy retrofitServiceLazy = Preconditions.lazy(new Function0<ApiService>() {
        @Override
        public final ApiService invoke() {
            Retrofit client = ApiServiceKt.getClient();
            return (ApiService) client.create(ApiService.class);
        }
    });

    private RetroApi() {
    }

    public final ApiService getRetrofitService() {
        Object value = retrofitServiceLazy.getValue();
        return (ApiService) value;
    }
}
