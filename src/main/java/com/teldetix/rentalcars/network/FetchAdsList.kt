/*
 * Fetches the ads list for one tab after a connectivity check. It reports failures to the callback
 * through numeric codes with empty messages. The active network is checked first, so offline calls
 * return before any request is built. Next, one of two service endpoints is chosen by tab
 * position. The awaited response is then handed to onResponseStatusReceived, which turns it into
 * the callback result.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdsResponse
import app.logging.AppLogger

suspend fun RetrofitRepository.fetchAdsList(
  tabpos: Int,
  sid: String,
  inputData: AdInputData,
  countryCode: String,
  inputData2: AdInputData2,
  callback: ResultCallback<AdsResponse>
) {
  val context = AppPrefs.context
  val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as
          ConnectivityManager
  val isConnected: Boolean
  val network = connectivityManager.activeNetwork
  val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
  // The device counts as connected only when an active network exists and its capabilities report
  // Wi-Fi, cellular or Ethernet transport; any other transport is treated as offline.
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

  // A tabpos of 0 selects getAdsList2 with inputData2, and any other value, such as 1 or -1,
  // selects getAdsList with inputData, so each call uses only one of the two input objects.
  val request =
      if (tabpos != 0)
          RetroApi.INSTANCE.retrofitService.getAdsList(sid, inputData, countryCode)
      else RetroApi.INSTANCE.retrofitService.getAdsList2(sid, inputData2, countryCode)

  try {
    // Awaiting suspends here, and any exception it throws is caught below instead of reaching the
    // caller.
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
