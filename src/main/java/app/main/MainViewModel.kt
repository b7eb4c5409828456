/*
 * Prepares attribution data in shared preferences when the view model is created, and sends a
 * user-data collection request on demand. On creation, initSession stores a first-open date once,
 * builds four labels from that date, the "organic" source code and the user id, and on the very
 * first launch sends a "First open" analytics event and identifies the user. getUDResult reads
 * region, source, label and ids from preferences, adds the campaign identifiers it is given, and
 * sends the request on an IO coroutine. A successful non-null response is posted to udResult on
 * the main thread; errors retry through retryCount.
 */
package app.main

import app.analytics.AnalyticsClient
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.rental.AppPrefs
import app.rental.setRegionVal
import com.google.gson.Gson
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.ud_collection.UDCollectionBody
import com.teldetix.rentalcars.ud_collection.UDCollectionResponse
import com.teldetix.rentalcars.ud_collection.UDRetrofitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.logging.AppLogger

class MainViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val mixpanel: AnalyticsClient = AnalyticsClient.getInstance(AppPrefs.context)

    /**
     * The SupervisorJob lets one failed child coroutine end without cancelling the others;
     * cancelling it in onCleared also stops pending retries and main-thread callbacks, since those
     * are launched on the same scope.
     */
    private val requestJob = SupervisorJob()
    private val scope = CoroutineScope(requestJob + Dispatchers.IO)

    @JvmField
    val udResult = MutableLiveData<Any>()

    init {
        // Runs before any getUDResult call, so the "label" preference that getUDResult reads is
        // already written.
        initSession()
    }

    override fun onCleared() {
        requestJob.cancel()
    }

    /**
     * Shared by every getUDResult call on this instance, including the recursive retries, so the
     * limit counts errors across calls.
     */
    private var retryCount = 0

    fun getUDResult(aid: String, cid: String, adgid: String, fbclid: String) {
        val region = AppPrefs.Prefs.getRegion()
        // Maps the stored one-letter code to a source name, for example "f" gives "facebook". A
        // missing key falls back to "o", which gives "organic".
        val source = when (AppPrefs.sharedPref.getString("organic", "o") ?: "o") {
            "o" -> "organic"
            "f" -> "facebook"
            "a" -> "ads"
            else -> "unknown"
        }
        // Without a stored region nothing is sent and udResult keeps its last value.
        if (region != null) {
            val udcollectionBody = UDCollectionBody(
                AppPrefs.Prefs.getUserId(),
                mixpanel.distinctId,
                "m5_android_car",
                source,
                region.userCountryCode,
                adgid,
                "",
                fbclid,
                cid,
                aid,
                null,
                null,
                region.currencyCode,
                AppPrefs.sharedPref.getString("label", "") ?: "",
                AppPrefs.Prefs.getInstanceId()
            )

            AppLogger.log("UDCBody = " + Gson().toJson(udcollectionBody))
            scope.launch {
                UDRetrofitRepository.dataManager.getuserData(udcollectionBody, object : ResultCallback<UDCollectionResponse> {
                    override fun <T> onSuccess(success: T) {
                        // Moves to the main thread, which setting LiveData.value directly
                        // requires.
                        scope.launch(Dispatchers.Main) {
                            // A null success is dropped, so the "isUDCCall" flag is not set.
                            if (success != null) {
                                AppLogger.log("UDCresponse = $success")
                                AppPrefs.sharedPref.edit().putBoolean("isUDCCall", true).apply()
                                udResult.value = success
                            }
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        scope.launch(Dispatchers.Main) {
                            AppLogger.log("UDCresponseerror = $errorMessage")
                            // Give up after three retries; otherwise retry after a short pause
                            if (retryCount >= 3) return@launch
                            // This suspends the main-thread coroutine for 500 ms without blocking
                            // the thread.
                            delay(500)
                            getUDResult(aid, cid, adgid, fbclid)
                            retryCount++
                        }
                    }
                })
            }
        }
    }

    private fun initSession() {
        var fop = AppPrefs.sharedPref.getString("FOP", "") ?: ""
        // The FOPSET flag makes the date be written only once, so later launches reuse the stored
        // first-open date. Its format is two digits each for day, month and year.
        if (!AppPrefs.sharedPref.getBoolean("FOPSET", false)) {
            val dateFormat = SimpleDateFormat("ddMMyy", Locale.ENGLISH)
            fop = dateFormat.format(Date())
            AppPrefs.editor.putString("FOP", fop)
            AppPrefs.editor.putBoolean("FOPSET", true)
            AppPrefs.editor.apply()
        }
        val organic = AppPrefs.sharedPref.getString("organic", "o") ?: "o"
        val uid = AppPrefs.Prefs.getUserId()
        // For example, with organic "f" and uid "42" the label is "m5ac_c_" + fop + "_f_42". The
        // other labels differ only in the letter after "m5ac_".
        val staticLabel = "m5ac_c_" + fop + "_" + organic + "_" + uid
        val hotelLabel = "m5ac_h_" + fop + "_" + organic + "_" + uid
        val flightLabel = "m5ac_f_" + fop + "_" + organic + "_" + uid
        val adsLabel = "m5ac_a_" + fop + "_" + organic + "_" + uid
        AppLogger.log("label = $staticLabel")
        AppPrefs.editor.putString("label", staticLabel)
        AppPrefs.editor.apply()
        AppPrefs.editor.putString("hotellabel", hotelLabel)
        AppPrefs.editor.apply()
        AppPrefs.editor.putString("flightlabel", flightLabel)
        AppPrefs.editor.apply()
        AppPrefs.editor.putString("adslabel", adsLabel)
        AppPrefs.editor.apply()
        AppPrefs.editor.putString("label", staticLabel)
        AppPrefs.editor.apply()
        getApplication<Application>().setRegionVal()
        // The "first" flag makes the event and profile setup below run on one launch only. It is
        // set even when tracking throws.
        val firstOpenSent = AppPrefs.sharedPref.getBoolean("first", false)
        if (!firstOpenSent) {
            try {
                val json = JSONObject()
                json.put("Language", AppPrefs.Prefs.getLanguage())
                val region = AppPrefs.Prefs.getRegion()
                // Falls back to "USD" when no region is stored.
                json.put("Currency", region?.currencyCode ?: "USD")
                json.put("Label", staticLabel)
                mixpanel.track("First open", json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppPrefs.editor.putBoolean("first", true)
            AppPrefs.editor.apply()
            try {
                mixpanel.identify(AppPrefs.Prefs.getUserId())
            } catch (e: Exception) {
                e.printStackTrace()
                // If identify throws, the people profile step is skipped. Because "first" is
                // already stored, it is not attempted again on a later launch.
                return
            }
            try {
                val people = mixpanel.people
                people.identify(AppPrefs.Prefs.getUserId())
                val region = AppPrefs.Prefs.getRegion()
                val instanceId = AppPrefs.Prefs.getInstanceId()
                // Profile properties are only set when a region exists, although people.identify
                // has already run.
                if (region != null) {
                    val props = JSONObject()
                    props.put("Language", AppPrefs.Prefs.getLanguage())
                    props.put("Currency", region.currencyCode)
                    props.put("Build", "ANDROID")
                    props.put("instance-id", instanceId)
                    props.put("Uid", AppPrefs.Prefs.getUserId())
                    people.set(props)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
