/*
 * Fetches a car search result list through the shared Retrofit service and reports the outcome to
 * the callback. It checks connectivity first, then awaits the request. A 429 or 445 status waits
 * carDetailsDelay and re-issues the search through getCarSearchList, counting attempts in the
 * repository's retryCarDetailsCount. Any other response goes to onResponseStatusReceived, and each
 * failure path ends in callback.onError with empty text.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.CarListResponse
import kotlinx.coroutines.delay
import app.logging.AppLogger

internal suspend fun RetrofitRepository.getCarSearchListJob(
    searchId: String,
    sid: String,
    getSort: Boolean,
    providerData: Boolean,
    includeOpaques: Boolean,
    includeFilters: Boolean,
    resultCount: Int,
    currency: String,
    countryCode: String,
    callback: ResultCallback<CarListResponse>
) {
    // Connected means there is an active network whose capabilities include Wi-Fi, cellular or
    // Ethernet transport; any other active network counts as offline.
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
    // When offline, error 2 is reported and the function returns without building a request.
    if (!isNetworkConnected) {
        callback.onError(
            2,
            ""
        )
        return
    }
    val request =
        RetroApi.INSTANCE.retrofitService.getCarSearchList(
            searchId, sid, getSort, providerData,
            includeOpaques, includeFilters, resultCount, currency, countryCode
        )
    try {
        val response = request.await()
        // raw() exposes the underlying OkHttp response, whose code is the HTTP status even when
        // the status is not a success.
        val statusCode = response.raw().code
        // Rate-limited responses are retried after a delay, at most 3 times
        if ((statusCode == 429 || statusCode == 445) && retryCarDetailsCount < 3) {
            // The counter is a repository property rather than a local, so its value carries over
            // between searches on the same repository; once it reaches 3, a throttled response
            // falls through to onResponseStatusReceived.
            retryCarDetailsCount++
            delay(carDetailsDelay)
            getCarSearchList(
                searchId,
                sid,
                getSort,
                providerData,
                includeOpaques,
                includeFilters,
                resultCount,
                currency,
                countryCode,
                callback
            )
            // Returning here leaves reporting to the retried call, so this attempt never invokes
            // the callback itself.
            return
        }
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
