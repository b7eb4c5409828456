/*
 * Wraps each remote call in a suspend function that awaits a deferred response from the service
 * and reports the outcome through a ResultCallback. Region, session, search, location, IP and
 * car-detail calls go to retrofitService, while ad, comparison and impression calls go to
 * adsRetrofitService. Each reported response passes through onResponseStatusReceived, which saves
 * any cluster cookie to AppPrefs and then calls onSuccess or onError. Error codes here are the
 * HTTP status, 1 for a thrown or unreadable result, 2 for no network and 9 for missing parameters.
 * Callers reach one shared instance through dataManager, so they also share the car-details retry
 * counter.
 */
package com.teldetix.rentalcars.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdsResponse
import com.teldetix.rentalcars.dataprovider.CarDetailModel
import com.teldetix.rentalcars.dataprovider.CarListResponse
import com.teldetix.rentalcars.dataprovider.CarSearchInitialiseReponse
import com.teldetix.rentalcars.dataprovider.CmpAdInputData
import com.teldetix.rentalcars.dataprovider.CmpAdsData
import com.teldetix.rentalcars.dataprovider.IPStackRes
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SessionResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import app.logging.AppLogger

class RetrofitRepository {
    /**
     * Counts how many times getCarDetails has already waited on a pending result. It lives on the
     * instance, so overlapping getCarDetails calls on dataManager read and bump the same count. It
     * is reset to 0 whenever a result or an exception is reported.
     */
    internal var retryCarDetailsCount = 0
    /**
     * Milliseconds getCarDetails waits before asking again for a pending result.
     */
    internal val carDetailsDelay: Long = 4000

    companion object {
        /**
         * Created once when the companion initialises and then returned by dataManager. The
         * constructor stays public, so any separately built instance gets its own retry counter.
         */
        private var connectionManager: RetrofitRepository = RetrofitRepository()
        val dataManager: RetrofitRepository
            get() {
                return connectionManager
            }
    }

    /**
     * Runs after a response has arrived. It first scans every header for a cluster cookie and
     * stores it, so the cookie is saved even when the status is an error. It then maps the status
     * to exactly one callback: onSuccess with the body, or onError with a code and message.
     */
    internal fun <T> onResponseStatusReceived(
        response: retrofit2.Response<T>,
        resultCallback: ResultCallback<T>
    ) {
        AppLogger.log("success" + response)
        // Headers iterate as name/value pairs, so a repeated set-cookie header is visited once per
        // value.
        var headerlist: Iterable<Pair<String, String>> =
            response.headers()
        var body: T? =
            response.body()
        // Persist the cluster value sent in set-cookie headers
        headerlist.forEach {
            AppLogger.log("headerlist " + it.first)
            if (it.first.equals("set-cookie", ignoreCase = true)) {
                if (it.second.contains("cluster")) {
                    var setcookielist: List<String> =
                        it.second.split(";")
                    setcookielist.forEach {
                        if (it.contains("cluster")) {
                            var cluster: String =
                                it.replace("cluster=", "")
                            AppLogger.log("settingcluster = " + cluster)
                            AppPrefs.editor.putString("cluster_val", cluster)
                            // apply queues an asynchronous write after each matching piece, so a
                            // read of cluster_val straight after this method may still see the old
                            // value.
                            AppPrefs.editor.apply()
                        }
                    }
                }
            }
        }
        // A successful status with a null body makes body!! throw, and the catch turns that into
        // onError(1, ""). An exception thrown by the caller's own onSuccess is caught the same
        // way, so onError can follow onSuccess.
        if (response.isSuccessful) {
            try {
                AppLogger.log("successbody" + body)
                resultCallback.onSuccess(body!!)

            } catch (ex: Exception) {
                AppLogger.log("error" + ex.message)
                resultCallback.onError(1, "")
            }
        } else {
            try {
                // The error body is read once, and a missing body becomes an empty string, which
                // then fails the JSON parse and is sent as is.
                var error =
                    response.errorBody()?.string() ?: ""
                var errorString = error


                // "message" is preferred over "error". For example, a 404 with {"message":"Not
                // found","error":"x"} gives onError(404, "Not found"), and a 500 with the plain
                // text oops keeps the raw text, giving onError(500, "oops").
                try {
                    var errorjson: JSONObject = JSONObject(error)
                    if (errorjson.has("message")) errorString =
                        errorjson.getString("message") else if (errorjson.has(
                            "error"
                        )
                    ) errorString = errorjson.getString("error")
                } catch (ex: Exception) {
                    ex.printStackTrace()

                    AppLogger.log("errorString = " + errorString)
                }
                resultCallback.onError(response.code(), errorString)
            } catch (ex: Exception) {
                // Reached only if reading the error body or the callback itself throws; the status
                // code is then replaced by 1.
                AppLogger.log("error" + ex.message)
                ex.printStackTrace()
                resultCallback.onError(1, "")
            }
        }
    }

    /**
     * Checks connectivity itself: there must be an active network whose capabilities include wifi,
     * cellular or ethernet transport, otherwise it reports code 2 and sends no request.
     */
    suspend fun getRegions(resultCallback: ResultCallback<List<RegionModel>>) {
        var isConnect = coroutineScope {
            val connectivityManager =
                AppPrefs.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // Connected via wifi, cellular or ethernet
            val isNetworkConnected = networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            if (!isNetworkConnected) {
                resultCallback.onError(2, "")
                return@coroutineScope
            }

            // await suspends until the response arrives. An HTTP error status still comes back as
            // a Response for onResponseStatusReceived, while failures that reach await as
            // exceptions land in the catch.
            var regions = RetroApi.INSTANCE.retrofitService.getRegions()
            try {
                var res = regions.await()
                onResponseStatusReceived(res, resultCallback)
            } catch (ex: java.lang.Exception) {
                AppLogger.log("errror" + ex.message)
                // Code 1 is sent only when the exception has a non-null message. With a null
                // message, let yields null, and that null becomes the scope's result.
                ex.message?.let {
                    resultCallback.onError(1, "")
                }

            }
        }
        // isConnect is null in that null-message case, so the caller gets code 2 instead of 1. The
        // no-network branch returns Unit, which is not null, so that path does not report twice.
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * Asks AppUtils.isNetworkConnected before the request. When it returns false, the caller gets
     * code 2 and no request is sent.
     */
    suspend fun getSessionId(
        label: String,
        countryCode: String,
        resultCallback: ResultCallback<SessionResponse>
    ) {
        var isConnect =
            coroutineScope {
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2, "")
                    return@coroutineScope
                }

                var request = RetroApi.INSTANCE.retrofitService.getSessionId(
                    label, countryCode
                )
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let {
                        resultCallback.onError(1, "")
                    }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }



    /**
     * Origin and destination ids may be null and are passed to the service unchanged. The dates
     * and hours are not checked here.
     */
    suspend fun getCarSearchInitialise(dropoffDate: String,
                                   dropoffHour: Int,
                                   originCtid: String?,
                                   pickupDate: String,
                                   pickupHour: Int,
                                   sid: String,
                                   countryCode: String,
                                   destinationCtid: String?,
                                   resultCallback: ResultCallback<CarSearchInitialiseReponse>
    ) {
        var isConnect =
            coroutineScope {
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2,"")
                    return@coroutineScope
                }

                var request = RetroApi.INSTANCE.retrofitService.getCarSearchInitialise(
                    dropoffDate, dropoffHour, originCtid, pickupDate, pickupHour, sid,countryCode, destinationCtid
                )
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * Follows the same connectivity check, await and error mapping as getSessionId, with the
     * search text passed through unchanged.
     */
    suspend fun getLocationList(
        service: String,
        languageCode: String,
        search: String,
        countryCode: String,
        resultCallback: ResultCallback<List<LocationListModel>>
    ) {
        var isConnect =
            coroutineScope {
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2,"")
                    return@coroutineScope
                }

                var request = RetroApi.INSTANCE.retrofitService.getLocationList(
                    service, languageCode, search,countryCode
                )
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * Has no connectivity check, so the request is always attempted. With no network, the failure
     * arrives as an exception and is reported as code 1, or 2 if its message is null.
     */
    suspend fun getIpStack(uri: String,resultCallback: ResultCallback<IPStackRes>) {
        var isConnect =
            coroutineScope {

                var request = RetroApi.INSTANCE.retrofitService.getIpStack(uri)

                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getCarSearchList(
        searchId: String,
        sid: String,
        getSort: Boolean,
        providerData: Boolean,
        includeOpaques: Boolean,
        includeFilters: Boolean,
        resultCount: Int,
        currency: String,
        countryCode: String,
        resultCallback: ResultCallback<CarListResponse>
    ) {
        // An empty search id, session id, currency or country code stops the call with code 9
        // before any request. The boolean flags and resultCount are passed through unchecked, and
        // there is no connectivity check.
        if (searchId.isEmpty() || sid.isEmpty() || currency.isEmpty() || countryCode.isEmpty()){
            resultCallback.onError(9,"parameter missing")
            return
        }
        var isConnect =
            coroutineScope {
                var request =
                    RetroApi.INSTANCE.retrofitService.getCarSearchList(
                        searchId, sid, getSort, providerData, includeOpaques,includeFilters,resultCount,currency,countryCode
                    )
                try {
                    val res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * Same request shape as getSessionId, but it goes to adsRetrofitService and skips the
     * connectivity check.
     */
    suspend fun getAdsSessionId(
        label: String,
        countryCode: String,
        resultCallback: ResultCallback<SessionResponse>
    ) {
        var isConnect =
            coroutineScope {

                var request =
                    RetroApi.INSTANCE.adsRetrofitService.getAdsSessionId(
                        label,
                        countryCode
                    )
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")

                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }


    suspend fun getAdsList(
        sid: String,
        adInputData: AdInputData,
        adInputData2: AdInputData2,
        tabIndex: Int, countryCode: String,
        resultCallback: ResultCallback<AdsResponse>
    ) {

        var isConnect =
            coroutineScope {

                // tabIndex 0 sends adInputData2 through getAdsList2. Any other value, for example
                // 1 or -1, sends adInputData through getAdsList, and the input not chosen is
                // ignored.
                var request =
                    if (tabIndex != 0) RetroApi.INSTANCE.adsRetrofitService.getAdsList(
                        sid,
                        adInputData,
                        countryCode
                    ) else RetroApi.INSTANCE.adsRetrofitService.getAdsList2(sid, adInputData2, countryCode)
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * Sends cmpAdInputData to the caller-supplied url on the ads service. The url is not checked
     * here.
     */
    suspend fun getCompareAdsList(
        url: String,
        cmpAdInputData: CmpAdInputData,
        resultCallback: ResultCallback<CmpAdsData>
    ) {

        var isConnect =
            coroutineScope {



                var request =
                    RetroApi.INSTANCE.adsRetrofitService.getCompareAdsList(
                        url,
                        cmpAdInputData)
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    /**
     * The result type is Any, but onResponseStatusReceived still applies body!!, so a successful
     * response with a null body is reported as onError(1, "").
     */
    suspend fun getImpression(
        url: String,
        resultCallback: ResultCallback<Any>
    ) {

        var isConnect =
            coroutineScope {
                var request =
                    RetroApi.INSTANCE.adsRetrofitService.getImpression(
                        url
                    )
                try {
                    var res = request.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

     /**
      * Polls while the server reports status "pending". A first pending answer sets the count to
      * 1, waits 4000 ms and sends a fresh request. A second pending answer sets it to 2, waits
      * again and then delivers that pending result as a success. So there are at most two requests
      * and about 8 seconds of waiting.
      */
     suspend fun getCarDetails(
        searchId: String,
        sid: String,
        resultId: String,
        currency: String,
        countryCode: String,
        resultCallback: ResultCallback<CarDetailModel>
    ) {
        var isConnect =
            coroutineScope {
                var carDetails =
                    RetroApi.INSTANCE.retrofitService.getCarDetails(searchId, sid, resultId, currency, countryCode)
                try {
                    var res = carDetails.await()
                    val carDetailsBody: Any? = res.body()
                    // Retry while the details are still pending
                    if (carDetailsBody is CarDetailModel && carDetailsBody.status == "pending"){
                        delay(carDetailsDelay)
                        retryCarDetailsCount++
                        if (retryCarDetailsCount<2){
                            // The nested call reports its own outcome and handles its own
                            // exceptions, so this outer call reports nothing further once it
                            // returns.
                            getCarDetails(searchId, sid, resultId, currency, countryCode, resultCallback)
                        }
                        else{
                            // The count reached 2, so the still-pending model is handed to
                            // onSuccess rather than polled again.
                            onResponseStatusReceived(res, resultCallback)
                            retryCarDetailsCount = 0
                        }
                    }
                    else{
                        AppLogger.log("onResponseStatusReceived: $res")
                        onResponseStatusReceived(res, resultCallback)
                        retryCarDetailsCount = 0
                    }

                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    // Resetting here keeps a failed poll from cutting short the retries of the
                    // next getCarDetails call.
                    retryCarDetailsCount = 0
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }
}
