/*
 * Starts a car search for a pickup and dropoff date, hour and location, and reports the outcome to
 * the callback. It first checks that an active network uses Wi-Fi, cellular or Ethernet, and
 * reports code 2 without sending anything if not. It then builds the request, awaits it and passes
 * the response to onResponseStatusReceived. A thrown exception is logged and turned into an error
 * code.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.CarSearchInitialiseReponse
import app.logging.AppLogger

suspend fun RetrofitRepository.fetchCarSearchInitialise(
  dropoff_date_canon: String,
  dropoff_hour: Int,
  originCtid: String,
  pickup_date_canon: String,
  pickup_hour: Int,
  _sid_: String,
  countryCode: String,
  destinationCtid: String,
  callback: ResultCallback<CarSearchInitialiseReponse>
) {
  val context = AppPrefs.context
  val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as
          ConnectivityManager
  val isConnected: Boolean
  val network = connectivityManager.activeNetwork
  val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
  // With no active network, or no capabilities for it, the device counts as offline.
  isConnected =
      if (network != null && capabilities != null) {
        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
      } else false
  if (!isConnected) {
    // 2: no connection
    callback.onError(2, "")
    return
  }

  // All arguments are passed by position, dropoff values first, so their order must match
  // getCarSearchInitialise's parameter order; two Ints or two Strings swapped would still compile.
  val request =
      RetroApi.INSTANCE.retrofitService.getCarSearchInitialise(
          dropoff_date_canon,
          dropoff_hour,
          originCtid,
          pickup_date_canon,
          pickup_hour,
          _sid_,
          countryCode,
          destinationCtid
      )

  try {
    val response = request.await()
    onResponseStatusReceived(response, callback)
  } catch (e: Exception) {
    // The message is logged before the code is chosen, so a null message logs as "errrornull".
    AppLogger.log("errror" + e.message)
    // Without a message it is reported as 2, as the repository's own requests do.
    if (e.message != null) {
      // 1: request failed
      callback.onError(1, "")
    } else {
      callback.onError(2, "")
    }
  }
}
