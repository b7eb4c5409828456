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
     * Shared by every getCarDetails call on the singleton, so overlapping calls advance and reset
     * the same count. Every terminal path sets it back to 0.
     */
    internal var retryCarDetailsCount = 0
    internal val carDetailsDelay: Long = 4000

    /**
     * dataManager always returns this one instance, so the fields above are process-wide.
     */
    companion object {
        private var connectionManager: RetrofitRepository = RetrofitRepository()
        val dataManager: RetrofitRepository
            get() {
                return connectionManager
            }
    }

    /**
     * Error codes passed to onError are the HTTP status for non-2xx replies, 1 for an exception or
     * a null success body, and 2 for no connection. getCarSearchList adds 9 for missing
     * parameters.
     */
    internal fun <T> onResponseStatusReceived(
        response: retrofit2.Response<T>,
        resultCallback: ResultCallback<T>
    ) {
        AppLogger.log("success" + response)
        // Headers are scanned before the status check, so error responses also update cluster_val.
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
                            // For "cluster=abc; Path=/", split gives "cluster=abc" and " Path=/",
                            // and only the first is stored, as "abc". If several segments contain
                            // "cluster", the last one wins.
                            var cluster: String =
                                it.replace("cluster=", "")
                            AppLogger.log("settingcluster = " + cluster)
                            AppPrefs.editor.putString("cluster_val", cluster)
                            // apply() writes asynchronously, but later reads through the same
                            // preferences see the new value at once.
                            AppPrefs.editor.apply()
                        }
                    }
                }
            }
        }
        if (response.isSuccessful) {
            try {
                AppLogger.log("successbody" + body)
                // A null body throws here and is reported as code 1. An exception thrown by
                // onSuccess itself is also caught, and onError(1, "") follows.
                resultCallback.onSuccess(body!!)

            } catch (ex: Exception) {
                AppLogger.log("error" + ex.message)
                resultCallback.onError(1, "")
            }
        } else {
            try {
                // The error body can be read only once, so it is kept in error and reused below.
                var error =
                    response.errorBody()?.string() ?: ""
                var errorString = error


                try {
                    var errorjson: JSONObject = JSONObject(error)
                    // "message" takes precedence over "error". If the body is not JSON, or has
                    // neither key, the raw body text is passed on.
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
                AppLogger.log("error" + ex.message)
                ex.printStackTrace()
                resultCallback.onError(1, "")
            }
        }
    }

    /**
     * Checks connectivity inline instead of through AppUtils. Only an active network with a wifi,
     * cellular or ethernet transport counts as connected.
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
            // Any other transport, or no active network, reports code 2 without sending a request.
            if (!isNetworkConnected) {
                resultCallback.onError(2, "")
                return@coroutineScope
            }

            var regions = RetroApi.INSTANCE.retrofitService.getRegions()
            try {
                var res = regions.await()
                onResponseStatusReceived(res, resultCallback)
            } catch (ex: java.lang.Exception) {
                AppLogger.log("errror" + ex.message)
                ex.message?.let {
                    resultCallback.onError(1, "")
                }

            }
        }
        // isConnect is null only when the caught exception has a null message, because the catch's
        // let then yields null. The caller then gets code 2 rather than 1, so each call reports
        // exactly one outcome.
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getSessionId(
        region: String,
        localeid: String,
        resultCallback: ResultCallback<SessionResponse>
    ) {
        var isConnect =
            coroutineScope {
                // Without a connection this reports code 2 and makes no request.
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2, "")
                    return@coroutineScope
                }

                var sessionId = RetroApi.INSTANCE.retrofitService.getSessionId(
                    region, localeid
                )
                try {
                    var res = sessionId.await()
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



    suspend fun getCarSearchInitialise(countryCode: String,
                                   cityId: Int,
                                   localeCode: String?,
                                   currencyCode: String,
                                   sessionId: Int,
                                   address1: String,
                                   address2: String,
                                   cookie: String?,
                                   resultCallback: ResultCallback<CarSearchInitialiseReponse>
    ) {
        var isConnect =
            coroutineScope {
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2,"")
                    return@coroutineScope
                }

                // Inside its own initializer the new sessionId is not yet in scope, so the Int
                // parameter is what gets sent.
                var sessionId = RetroApi.INSTANCE.retrofitService.getCarSearchInitialise(
                    countryCode, cityId, localeCode, currencyCode, sessionId, address1,address2, cookie
                )
                try {
                    var res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getLocationList(
        region: String,
        localeid: String,
        currency: String,
        stringText: String,
        resultCallback: ResultCallback<List<LocationListModel>>
    ) {
        var isConnect =
            coroutineScope {
                if (!AppUtils.isNetworkConnected(AppPrefs.context)) {
                    resultCallback.onError(2,"")
                    return@coroutineScope
                }

                var sessionId = RetroApi.INSTANCE.retrofitService.getLocationList(
                    region, localeid, currency,stringText
                )
                try {
                    var res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }

                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getIpStack(uri: String,resultCallback: ResultCallback<IPStackRes>) {
        var isConnect =
            coroutineScope {

                // There is no connectivity pre-check here. A failed request surfaces as an
                // exception and is reported as code 1.
                var sessionId = RetroApi.INSTANCE.retrofitService.getIpStack(uri)

                try {
                    var res = sessionId.await()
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
        destinationId: String,
        messageValue: String,
        include_match_info: Boolean,
        age_verified: Boolean,
        use_opaque_match: Boolean,
        is_upsell: Boolean,
        new_search: Int,
        currency: String,
        locale: String,
        resultCallback: ResultCallback<CarListResponse>
    ) {
        // Empty strings are rejected before any request with code 9. The Boolean and Int flags are
        // not checked.
        if (destinationId.isEmpty() || messageValue.isEmpty() || currency.isEmpty() || locale.isEmpty()){
            resultCallback.onError(9,"parameter missing")
            return
        }
        var isConnect =
            coroutineScope {
                var sessionId =
                    RetroApi.INSTANCE.retrofitService.getCarSearchList(
                        destinationId, messageValue, include_match_info, age_verified, use_opaque_match,is_upsell,new_search,currency,locale
                    )
                try {
                    val res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getAdsSessionId(
        campaignId: String,
        mediaId: String,
        resultCallback: ResultCallback<SessionResponse>
    ) {
        var isConnect =
            coroutineScope {

                var sessionId =
                    RetroApi.INSTANCE.adsRetrofitService.getAdsSessionId(
                        campaignId,
                        mediaId
                    )
                try {
                    var res = sessionId.await()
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
        sessionId: String,
        adInputData: AdInputData,
        adInputData2: AdInputData2,
        adCount: Int, cluster: String,
        resultCallback: ResultCallback<AdsResponse>
    ) {

        var isConnect =
            coroutineScope {

                // The sessionId passed here is still the String parameter, since the new local is
                // not in scope in its own initializer.
                var sessionId =
                    if (adCount != 0) RetroApi.INSTANCE.adsRetrofitService.getAdsList(
                        sessionId,
                        adInputData,
                        cluster
                    ) else RetroApi.INSTANCE.adsRetrofitService.getAdsList2(sessionId, adInputData2, cluster)
                try {
                    var res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getCompareAdsList(
        sessionId: String,
        cmpAdInputData: CmpAdInputData,
        resultCallback: ResultCallback<CmpAdsData>
    ) {

        var isConnect =
            coroutineScope {



                var sessionId =
                    RetroApi.INSTANCE.adsRetrofitService.getCompareAdsList(
                        sessionId,
                        cmpAdInputData)
                try {
                    var res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

    suspend fun getImpression(
        url: String,
        resultCallback: ResultCallback<Any>
    ) {

        var isConnect =
            coroutineScope {
                var sessionId =
                    RetroApi.INSTANCE.adsRetrofitService.getImpression(
                        url
                    )
                try {
                    var res = sessionId.await()
                    AppLogger.log("onResponseStatusReceived: $res")
                    onResponseStatusReceived(res, resultCallback)
                } catch (ex: java.lang.Exception) {
                    AppLogger.log("ex ${ex.message}")
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }

     suspend fun getCarDetails(
        pickup: String,
        picktab: String,
        droptab: String,
        currency: String,
        orderInfo: String,
        resultCallback: ResultCallback<CarDetailModel>
    ) {
        var isConnect =
            coroutineScope {
                var carDetails =
                    RetroApi.INSTANCE.retrofitService.getCarDetails(pickup, picktab, droptab, currency, orderInfo)
                try {
                    var res = carDetails.await()
                    val carDetailsBody: Any? = res.body()
                    // Retry while the details are still pending
                    if (carDetailsBody is CarDetailModel && carDetailsBody.status == "pending"){
                        delay(carDetailsDelay)
                        // With carDetailsDelay at 4000 ms, the first pending reply makes the count
                        // 1 and triggers one repeat request. A second pending reply makes it 2,
                        // and that pending response is delivered. So at most two requests and
                        // about 8 s of waiting.
                        retryCarDetailsCount++
                        if (retryCarDetailsCount<2){
                            // The nested call runs its own isConnect check and delivers its own
                            // result. This frame returns without calling the callback.
                            getCarDetails(pickup, picktab, droptab, currency, orderInfo, resultCallback)
                        }
                        else{
                            // After the last retry the still-pending response goes through normal
                            // handling, so it reaches onSuccess if the reply was 2xx.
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
                    retryCarDetailsCount = 0
                    ex.message?.let { resultCallback.onError(1, "") }
                }
            }
        if (isConnect == null) resultCallback.onError(2, "")
    }
}
