package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import app.logging.AppLogger

/**
 * Requests the impression for url; the callback is typed Any, so no particular body shape is
 * expected.
 */
internal suspend fun RetrofitRepository.getImpressionJob(
    url: String,
    callback: ResultCallback<Any>
) {
    // No active Wi-Fi, cellular or Ethernet network means error 2 and no request.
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
    val request =
        RetroApi.INSTANCE.retrofitService.getImpression(url)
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
