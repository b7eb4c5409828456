/*
 * Requests compare-ads data for url and adInputData through the shared Retrofit service and passes
 * the response with the callback to onResponseStatusReceived. Connectivity is checked first. If
 * the active network has no Wi-Fi, cellular or Ethernet transport, the callback gets error 2 and
 * no request is made. Exceptions from awaiting the request are logged and mapped to error 2 or 1.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.CmpAdInputData
import com.teldetix.rentalcars.dataprovider.CmpAdsData
import app.logging.AppLogger

internal suspend fun RetrofitRepository.getCompareAdsListJob(
    url: String,
    adInputData: CmpAdInputData,
    callback: ResultCallback<CmpAdsData>
) {
    val isNetworkConnected = AppPrefs.context.run {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            val network = activeNetwork
            val capabilities = network?.let { getNetworkCapabilities(it) }

            network != null && capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }
    if (!isNetworkConnected) {
        callback.onError(
            2,
            ""
        )
        return
    }
    // The request is built outside the try block, so only exceptions thrown while awaiting it
    // reach the handler below.
    val request =
        RetroApi.INSTANCE.retrofitService.getCompareAdsList(url, adInputData)
    try {
        val response = request.await()
        onResponseStatusReceived(response, callback)
    } catch (e: Exception) {
        AppLogger.log("errror" + e.message)
        // An exception without a message is reported as 2, as the repository's own requests
        // do; any other becomes error 1 with empty text.
        if (e.message == null) {
            callback.onError(2, "")
        } else {
            callback.onError(
                1,
                ""
            )
        }
    }
}
