/*
 * Declares the POST endpoint ud/collection, which sends a UDCollectionBody, and a singleton that
 * builds the Retrofit service for it on first use.
 */
package com.teldetix.rentalcars.ud_collection

import com.teldetix.rentalcars.network.ApiServiceKt
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UDApiService {
    @POST("ud/collection")
    fun getuserData(@Body body: UDCollectionBody): Deferred<Response<UDCollectionResponse>>
}

/**
 * The user-data service, on the API client. Setting: the system property rentalcars.ud.url
 * points it at another server (default: the API base URL).
 */
object UDRetroApi {
    /**
     * The property is read once, at first access, so changing it afterwards has no effect on the
     * client that was built.
     */
    val retrofitService: UDApiService by lazy {
        ApiServiceKt.getClient(System.getProperty("rentalcars.ud.url", ApiServiceKt.getBaseUrl()))
            .create(UDApiService::class.java)
    }
}
