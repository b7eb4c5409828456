/*
 * Sends the user data collection request through one shared repository instance and turns the
 * Retrofit response into calls on a ResultCallback. getuserData first checks the active network,
 * then awaits the API call and passes the response to onResponseStatusReceived. That method saves
 * any cluster value found in Set-Cookie headers to AppPrefs, then reports either the body or an
 * error message with a code. Code 2 is sent when there is no connection or the call throws without
 * a message, and 1 for other failures.
 */
package com.teldetix.rentalcars.ud_collection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.teldetix.rentalcars.network.ResultCallback
import kotlinx.coroutines.coroutineScope
import app.logging.AppLogger
import okhttp3.Headers
import org.json.JSONObject
import app.rental.AppPrefs
import retrofit2.Response

class UDRetrofitRepository {

    companion object {

        /**
         * This single instance is created with the class, and dataManager returns it, so every
         * caller shares one repository.
         */
        private var connectionManager = UDRetrofitRepository()

        val dataManager: UDRetrofitRepository
            get() = connectionManager
    }

    private fun <T> onResponseStatusReceived(response: Response<T>, callback: ResultCallback<T>) {

        AppLogger.log("success" + response)

        val headers: Headers = response.raw().headers
        val entry: T? = response.body()

        for (header in headers) {
            AppLogger.log("headerlist " + header.first)
            if (header.first.equals("set-cookie", ignoreCase = true)) {

                val value = header.second

                if (!value.contains("cluster")) continue

                // A header such as "cluster=abc; Path=/" splits into "cluster=abc" and " Path=/",
                // and only the first is stored, as "abc". Each matching part overwrites
                // cluster_val, so the last one wins.
                val parts = value.split(";")

                for (part in parts) {
                    if (part.contains("cluster")) {
                        val cluster = part.replace("cluster=", "")
                        AppLogger.log("settingcluster = $cluster")
                        AppPrefs.editor.putString("cluster_val", cluster)
                        AppPrefs.editor.apply()
                    }
                }
            }
        }

        if (response.isSuccessful) {
            try {
                AppLogger.log("successbody" + response.body())
                // A successful response with a null body throws here and is reported as onError(1,
                // "").
                callback.onSuccess(entry!!)
            } catch (e: Exception) {
                AppLogger.log("error" + e.message)
                callback.onError(1, "")
            }
        } else {
            var errorString = ""
            try {
                // The OkHttp body can be read only once, so its text is kept in errorString for
                // both the JSON parsing and the fallback.
                errorString = response.errorBody()?.string() ?: ""

                try {
                    val jsonObject = JSONObject(errorString)
                    // A JSON error body prefers "message", then "error". Any other JSON, or text
                    // that is not JSON, is passed on unchanged with the HTTP status code.
                    errorString = if (jsonObject.has("message")) {
                        jsonObject.getString("message")
                    } else if (jsonObject.has("error")) {
                        jsonObject.getString("error")
                    } else {
                        errorString
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("errorString = $errorString")
                }

                callback.onError(response.raw().code, errorString)
            } catch (e: Exception) {
                AppLogger.log("error" + e.message)
                e.printStackTrace()
                callback.onError(1, "")
            }
        }
    }

    suspend fun getuserData(body: UDCollectionBody, callback: ResultCallback<UDCollectionResponse>) {

        coroutineScope {

            val context = AppPrefs.context
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

            // Only these three transports count as connected. With no active network or no
            // capabilities, the check fails and code 2 is reported.
            val isConnected = capabilities != null && (capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ))

            if (!isConnected) {
                callback.onError(2, "")
                return@coroutineScope
            }

            val deferred = UDRetroApi.retrofitService.getuserData(body)
            try {
                val response = deferred.await()
                onResponseStatusReceived(response, callback)
            } catch (e: Exception) {
                AppLogger.log("errror" + e.message)
                // An exception with a message is reported as code 1, and one without a message as
                // code 2, the same code used for no connection.
                if (e.message != null) {
                    callback.onError(1, "")
                } else {
                    callback.onError(2, "")
                }
            }
        }
    }

}
