package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.CarDetailModel
import app.logging.AppLogger

/**
 * Loads the details of one result. Errors reach the callback as 2 for no connection and 1 for a
 * thrown request (2 if it has no message), always with an empty message.
 */
suspend fun RetrofitRepository.fetchCarDetails(
  searchid: String,
  _sid_: String,
  resultid: String,
  currency: String,
  countryCode: String,
  callback: ResultCallback<CarDetailModel>
) {
  val context = AppPrefs.context
  val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as
          ConnectivityManager
  val isConnected: Boolean
  val network = connectivityManager.activeNetwork
  val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
  // Either the network or its capabilities may be null, and either one being null means offline.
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

  val request =
      RetroApi.INSTANCE.retrofitService.getCarDetails(
          searchid,
          _sid_,
          resultid,
          currency,
          countryCode
      )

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
