/*
 * Looks up locations matching search for the given service, language and country through the
 * shared Retrofit service and delivers a list of LocationListModel through the callback. The steps
 * run in order: connectivity check, request, await, then onResponseStatusReceived. The device
 * counts as offline unless the active network has Wi-Fi, cellular or Ethernet transport; in that
 * case error 2 is reported and no request is made.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.LocationListModel
import app.logging.AppLogger

internal suspend fun RetrofitRepository.getLocationListJob(
    service: String,
    languageCode: String,
    search: String,
    countryCode: String,
    callback: ResultCallback<List<LocationListModel>>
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
    // Arguments go to getLocationList in the order service, languageCode, search, countryCode. All
    // four are strings, so the compiler would not catch a swap against the service method's
    // parameter order.
    val request =
        RetroApi.INSTANCE.retrofitService.getLocationList(
            service, languageCode, search, countryCode
        )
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
