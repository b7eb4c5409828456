package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.SessionResponse
import app.logging.AppLogger

/**
 * Requests an ad session id, reporting code 2 when offline and 1 when the request throws (2 if it
 * has no message), always with an empty message.
 */
suspend fun RetrofitRepository.fetchAdsSessionId(
  label: String,
  countryCode: String,
  callback: ResultCallback<SessionResponse>
) {
  val context = AppPrefs.context
  val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as
          ConnectivityManager
  val isConnected: Boolean
  val network = connectivityManager.activeNetwork
  val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
  // A network with any transport other than Wi-Fi, cellular or Ethernet counts as offline.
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

  val request = RetroApi.INSTANCE.retrofitService.getAdsSessionId(label, countryCode)

  try {
    val response = request.await()
    onResponseStatusReceived(response, callback)
  } catch (e: Exception) {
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
