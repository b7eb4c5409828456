package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import app.logging.AppLogger

/**
 * Requests the impression for intid; the callback is typed Any, so no particular body shape is
 * expected.
 */
internal suspend fun RetrofitRepository.getImpressionJob(
    intid: String,
    callback: ResultCallback<Any>
) {
    // No active Wi-Fi, cellular or Ethernet network means error 2 and no request.
    val isNetworkConnected = AppPrefs.context.run {
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
            val an = activeNetwork
            val n = an?.let { getNetworkCapabilities(it) }

            an != null && n != null &&
                    (n.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            n.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            n.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }
    if (!isNetworkConnected) {
        callback.onError(
            2,
            ""
        )
        return
    }
    val callGetCharity =
        RetroApi.INSTANCE.retrofitService.getImpression(intid)
    try {
        val response = callGetCharity.await()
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
