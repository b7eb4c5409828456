/*
 * Loads two ranked lists of rental car ads and opens offer pages in a browser tab. loadAllOffers
 * starts fetchAds and fetchCompareAds. Each one reads the region, dates, locations and ads session
 * from AppPrefs, builds a request body and sends it on the IO scope, and its callback posts the
 * result to LiveData on Main, wrapped in ConsumableEvent. With no stored session, fetchAds calls
 * fetchSessionId instead, and a successful session fetch calls loadAllOffers again. openPage
 * builds a full URL from the stored region's domain and shows it through openInChromeTab.
 */
package com.teldetix.rentalcars.ui.offer

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdLoc
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.AdsResponse
import com.teldetix.rentalcars.dataprovider.CmpAdInputData
import com.teldetix.rentalcars.dataprovider.CmpAdsData
import com.teldetix.rentalcars.dataprovider.CompareToItemsItem
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SessionResponse
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import app.analytics.AnalyticsClient
import com.teldetix.rentalcars.network.ApiServiceKt
import org.json.JSONObject
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.rental.AppPrefs
import app.rental.ConsumableEvent
import app.logging.AppLogger

class OffersViewModel(val application: Application, private val mixpanel: AnalyticsClient) : ViewModel() {

    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the others. Callbacks
     * switch to Dispatchers.Main because LiveData.value may only be set on the main thread.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * fetchAds passes this index to getAdsList. In fetchCompareAds, 0 makes the drop-off location
     * the same as the pickup location.
     */
    var locationIndex = 0 // 0 for pickup location, 1 for drop off location
    @JvmField val intState = MutableLiveData<ConsumableEvent<Int>>()
    @JvmField val intStateView: LiveData<ConsumableEvent<Int>> = intState

    private val adsData = MutableLiveData<ConsumableEvent<List<AdsData>?>>()
    @JvmField val adsDataView: LiveData<ConsumableEvent<List<AdsData>?>> = adsData

    private val compareItems = MutableLiveData<ConsumableEvent<List<CompareToItemsItem>>>()
    @JvmField val compareItemsView: LiveData<ConsumableEvent<List<CompareToItemsItem>>> = compareItems

    /**
     * Each event holds a one-entry map, so the key tells which request the flag is for. Key 2 goes
     * true in loadAllOffers and false in both fetchCompareAds callbacks.
     */
    private val loadingState = MutableLiveData<ConsumableEvent<HashMap<Int, Boolean>>>()
    /**
     * None of these counters is reset in this class, so each retry cap covers the whole life of
     * the instance, not a single load.
     */
    private var adsRetryCount = 0
    private var cmpRetryCount = 0
    private var sessionRetryCount = 0

    /**
     * Observers first get an empty list in each stream, before any request has answered.
     */
    init {
        adsData.value = ConsumableEvent(emptyList())
        compareItems.value = ConsumableEvent(emptyList())
    }

    fun loadAllOffers() {
        loadingState.value = ConsumableEvent(hashMapOf(1 to true))
        loadingState.value = ConsumableEvent(hashMapOf(2 to true))

        fetchAds()
        fetchCompareAds()
    }

    /**
     * "ap" and "rail" both become "airport". Any other value, null included, becomes "city"; for
     * example "addr" and "xyz" both give "city".
     */
    private fun toLocationType(kayakType: String?): String {
        return when (kayakType) {
            "ap" -> "airport"
            "rail" -> "airport"
            "addr" -> "city"
            else -> "city" // Default fallback
        }
    }


    private fun fetchAds() {
        val region = AppPrefs.Prefs.getRegion()
        // A null region, or one whose adsAvailability is false or null, ends the call without
        // sending a request or changing any state.
        if (region?.adsAvailability != true) return

        val dateModel = AppPrefs.Prefs.getDateModel()
        var startDate: String? = dateModel?.startDate
        val startTime: String? = dateModel?.startTime
        val endTime: String? = dateModel?.endTime
        var endDate: String? = dateModel?.endDate
        val sessionId = AppPrefs.Prefs.getSessionIdAds()
        // The session request on success calls loadAllOffers, which comes back here with the new
        // session stored.
        if (sessionId.isEmpty()) {
            fetchSessionId()
            return
        }

        val pickUpLocation = AppPrefs.Prefs.getPickUpLocation()
        val dropOffLocation = AppPrefs.Prefs.getDropOffLocation()
        // A missing drop-off location still gives an AdLoc: its type falls to "city" and its id is
        // null.
        if (pickUpLocation == null) return

        val pickUpLoc = AdLoc(
            toLocationType(pickUpLocation.kayakType), pickUpLocation.kayakId
        )
        val dropOffLoc = AdLoc(
            toLocationType(dropOffLocation?.kayakType),
            dropOffLocation?.kayakId
        )
        // Hours are on a 24-hour scale. 12 stays in place when a time is null or has neither "am"
        // nor "pm".
        var time1 = 12
        var time2 = 12

        // For example, "12am" gives 0, "9am" gives 9, "3pm" gives 15 and "12pm" stays 12. A value
        // like "3:30pm" fails to parse. When the start time fails, the end time is never parsed,
        // so both stay 12.
        try {
            if (startTime?.contains("am") == true) {
                time1 = Integer.parseInt(startTime.replace("am", ""))
                if (time1 == 12) time1 = 0
            } else if (startTime?.contains("pm") == true) {
                time1 = Integer.parseInt(startTime.replace("pm", ""))
                if (time1 != 12) time1 += 12
            }

            if (endTime?.contains("am") == true) {
                time2 = Integer.parseInt(endTime.replace("am", ""))
                if (time2 == 12) time2 = 0
            } else if (endTime?.contains("pm") == true) {
                time2 = Integer.parseInt(endTime.replace("pm", ""))
                if (time2 != 12) time2 += 12
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A failure while tracking is only printed, so the search still goes on.
        try {
            mixpanel.track("Clicked search", JSONObject().apply {
                put("Destination", "${pickUpLocation?.name ?: ""}${dropOffLocation?.name ?: ""}")
                put("Date & time", "$startDate $time1 - $endDate $time2")
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Dates are compared as ISO strings. A start date equal to today moves to tomorrow. If the
        // end date then equals the start, it moves one day past it, so the request always asks for
        // at least one day.
        val currentDate = LocalDate.now()
        val isCurrentDate = startDate == currentDate.toString()
        AppLogger.log("isCurrentDate: $isCurrentDate")
        if (isCurrentDate) startDate = currentDate.plusDays(1).toString()
        AppLogger.log("adjustStartDate: $startDate")

        if (endDate == startDate) endDate =
            startDate?.let { LocalDate.parse(it).plusDays(1).toString() }

        // Both bodies go to getAdsList together with locationIndex and the country code. body2
        // carries only the pickup place and start hour.
        val body = AdInputData(startDate, endDate, pickUpLoc, dropOffLoc, time1, time2)
        val body2 = AdInputData2(startDate, endDate, pickUpLoc, time1)
        // The country code here comes from the stored region_obj JSON. The other requests read
        // AppPrefs.Prefs.getRegion() instead. Empty JSON gives an empty code.
        val selectedRegionStr = AppPrefs.sharedPref.getString("region_obj", "")?:""
        val selectedRegion =  if (selectedRegionStr!="") Gson().fromJson(selectedRegionStr,RegionModel::class.java) else null
        val countryCode = selectedRegion?.countryCode?:""
        scope.launch {
            RetrofitRepository.dataManager.getAdsList(
                sessionId,
                body,
                body2,
                locationIndex,
                countryCode,
                object : ResultCallback<AdsResponse> {
                    // The list is emptied before any retry, so the screen shows no stale ads while
                    // it waits.
                    override fun onError(code: Int, errorMessage: String) {
                        scope.launch(Dispatchers.Main) {
                            AppLogger.log("adsresponseerror = $errorMessage")
                            AppLogger.log("**code = $code")
                            adsData.value = ConsumableEvent(emptyList())
                            // 445 and 429 are retried while the counter is under three. The
                            // counters only ever grow, so that cap spans every call on this
                            // instance. delay suspends the Main coroutine without
                            // blocking it.
                            if ((code == 445 || code == 429) && adsRetryCount < 3) {
                                adsRetryCount++
                                delay(4000)
                                fetchAds()
                            } else if (code == 401) {
                                // The stored session was refused, so its time no longer holds.
                                AppPrefs.Prefs.setSessionTime(0L)
                                fetchSessionId()
                            }
                        }
                    }

                    // The callback is generic, so the type is checked. Any other response type
                    // leaves adsData unchanged.
                    override fun <T> onSuccess(response: T) {
                        scope.launch(Dispatchers.Main) {
                            response?.let {
                                AppLogger.log("adsresponse = $response")
                                if (it is AdsResponse) {

                                    // Sorted by rank in ascending order. If inlineItems is null, a
                                    // null list is posted, which the nullable type allows.
                                    val sortedList = it.inlineItems?.sortedBy { item ->
                                        item.rank
                                    }
                                    adsData.value = ConsumableEvent(sortedList)
                                    AppLogger.log("adsresponse count= ${it.inlineItems?.size}")
                                }
                            }
                        }
                    }

                })
        }
    }


    /**
     * A stored time of 0 counts as no session time. Elapsed time is whole minutes, rounded down,
     * so a session stored 18 minutes 59 seconds ago gives 18. That is not expired, and the method
     * returns without a request.
     */
    fun fetchSessionId() {
        val lastSessionTime =
            AppPrefs.sharedPref.getLong("session_time", 0).takeIf { it != 0L }

        if (lastSessionTime != null) {
            val currentTime = System.currentTimeMillis()
            val elapsedMinutes =
                (currentTime - lastSessionTime) / (1000 * 60) // Convert milliseconds to minutes

            val isSessionExpired = elapsedMinutes >= 19
            AppLogger.log("Session expired: $isSessionExpired") // true or false
            if (!isSessionExpired)
                return
        }
        val label = AppPrefs.Prefs.getAdsLabel()
        val region = AppPrefs.Prefs.getRegion()
        // The region check comes after the expiry check, so a session that is still fresh returns
        // early even when ads are unavailable.
        if (region?.adsAvailability != true) return
        val countryCode = AppPrefs.Prefs.getRegion()?.countryCode ?: ""
        scope.launch {
            RetrofitRepository.dataManager.getAdsSessionId(
                label,
                countryCode,
                object : ResultCallback<SessionResponse> {
                    override fun onError(code: Int, errorMessage: String) {
                        scope.launch(Dispatchers.Main) {
                            // Only 445 and 429 retry, at most three times, 4 seconds apart. Any
                            // other error is dropped with no state change.
                            if ((code == 445 || code == 429) && sessionRetryCount < 3) {
                                sessionRetryCount++
                                delay(4000)
                                fetchSessionId()
                            }
                        }

                    }

                    override fun <T> onSuccess(response: T) {
                        scope.launch(Dispatchers.Main) {
                            // A null sid stores nothing and does not reload, so the lists stay as
                            // they were.
                            if (response is SessionResponse) {
                                val sid = response.sid
                                AppLogger.log("sessionIdAds=$sid")
                                sid?.let {
                                    AppPrefs.Prefs.setSessionIdAds(sid)
                                    AppPrefs.Prefs.setSessionTime(System.currentTimeMillis())
                                    loadAllOffers()
                                }


                            }
                        }
                    }

                })
        }
    }


    private fun fetchCompareAds() {
        val region = AppPrefs.Prefs.getRegion()
        if (region?.adsAvailability != true) return
        // The list is cleared before the checks below, so it ends up empty even when no request is
        // sent.
        compareItems.value = ConsumableEvent(emptyList())
        val dateModel = AppPrefs.Prefs.getDateModel()
        val startDate: String? = dateModel?.startDate
        val endDate: String? = dateModel?.endDate
        val countryCode = AppPrefs.Prefs.getRegion()?.countryCode ?: ""
        val sessionId = AppPrefs.Prefs.getSessionIdAds()
        // Without an ads session nothing is sent: fetchAds gets one, and its success reloads both
        // lists (an answer to a session-less request could arrive last and empty the list).
        if (sessionId.isEmpty()) return
        val pickUpLocation = AppPrefs.Prefs.getPickUpLocation()
        val dropOffLocation =
            if (locationIndex == 0) {
                AppPrefs.Prefs.getPickUpLocation()
            } else {
                AppPrefs.Prefs.getDropOffLocation()
            }
        if (pickUpLocation == null) return

        AppLogger.log("compareAdsBody = ${pickUpLocation.kayakId} $locationIndex")
        val pickUpLoc = AdLoc(
            toLocationType(pickUpLocation.kayakType),
            pickUpLocation.kayakId
        )
        val dropOffLoc = AdLoc(
            toLocationType(dropOffLocation?.kayakType),
            dropOffLocation?.kayakId
        )
        // The adjusted copies go into the request. The analytics events below still report the
        // stored startDate and endDate.
        var adjustStartDate = startDate
        var adjustEndDate = endDate
        val currentDate = LocalDate.now()

        val isCurrentDate = startDate == currentDate.toString()
        AppLogger.log("isCurrentDate: $isCurrentDate")
        if (isCurrentDate) adjustStartDate = currentDate.plusDays(1).toString()
        AppLogger.log("adjustStartDate: $adjustStartDate")
        // The stored end date is compared with the adjusted start. So an end date of tomorrow,
        // with a start of today, is pushed one day further.
        if (endDate == adjustStartDate) adjustEndDate =
            adjustStartDate?.let { LocalDate.parse(it).plusDays(1).toString() }


        val body = CmpAdInputData(
            "results",
            adjustStartDate,
            adjustEndDate,
            pickUpLoc,
            dropOffLoc
        )
        AppLogger.log("compareAdsBody = ${Gson().toJson(body)}")
        // The session id and country code go in the query string of a full URL, not in the body.
        val baseUrl =
            "${ApiServiceKt.getAdsBaseUrl()}ads/compareTo/car/list?_sid_=$sessionId&countryCode=$countryCode"
        scope.launch {
            RetrofitRepository.dataManager.getCompareAdsList(
                baseUrl,
                body,
                object : ResultCallback<CmpAdsData> {
                    override fun onError(code: Int, errorMessage: String) {
                        scope.launch(Dispatchers.Main) {
                            // The loading flag for key 2 is cleared before the retry delay, so it
                            // reads false while a retry waits.
                            loadingState.value = ConsumableEvent(hashMapOf(2 to false))
                            AppLogger.log("compareAdsResponseError = $errorMessage")
                            compareItems.value = ConsumableEvent(emptyList())

                            // 445 and 429 retry up to three times over this instance's life. Every
                            // other error is tracked as "Error".
                            if ((code == 445 || code == 429) && cmpRetryCount < 3) {
                                cmpRetryCount++
                                delay(4000)
                                fetchCompareAds()
                            } else {
                                try {
                                    mixpanel.track("Cmp Ads not loaded", JSONObject().apply {
                                        put("Location", pickUpLoc.toString())
                                        put("Date", "$startDate - $endDate")
                                        put("CmpAdsNotLoaded", "Error")
                                    })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    }

                    // A null or empty compareToItems is tracked as "No ads" and posts an empty
                    // list. A non-empty list is sorted by rank in ascending order and tracked with
                    // its size.
                    override fun <T> onSuccess(response: T) {
                        scope.launch(Dispatchers.Main) {
                            response?.let {
                                AppLogger.log("compareAdsResponse = $response")
                                if (it is CmpAdsData) {
                                    val compareToList = it.compareToItems
                                    AppLogger.log("compareAdsResponse count= ${compareToList?.size}")
                                    if (compareToList.isNullOrEmpty()) {
                                        try {
                                            mixpanel.track("Cmp Ads not loaded", JSONObject().apply {
                                                put("Location", pickUpLoc.toString())
                                                put("Date", "$startDate - $endDate")
                                                put("CmpAdsNotLoaded", "No ads")
                                            })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        compareItems.value = ConsumableEvent(emptyList())
                                    } else {
                                        val sortedList = compareToList.sortedBy { item ->
                                            item.rank
                                        }
                                        compareItems.value = ConsumableEvent(sortedList)
                                        try {
                                           mixpanel.track("Cmp Ads loaded", JSONObject().apply {
                                                put("Location", pickUpLoc.toString())
                                                put("Date", "$startDate - $endDate")
                                                put("Ads count", compareToList.size)
                                            })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                            }
                            // This runs for every success, including a null response or an
                            // unexpected type, so key 2 always ends loading here.
                            loadingState.value = ConsumableEvent(hashMapOf(2 to false))
                        }

                    }

                })
        }
    }

    /**
     * A null or empty URL opens nothing.
     */
    private fun openInChromeTab(url: String?) {
        if (!url.isNullOrEmpty()) {
            AppLogger.log("mainurl = $url")
            val builder = CustomTabsIntent.Builder()
            builder.setShowTitle(true)
            val customTabsIntent: CustomTabsIntent = builder.build()
            val chromeIntent: Intent = customTabsIntent.intent
            try {
                // setPackage limits the intent to Chrome. FLAG_ACTIVITY_NEW_TASK is needed because
                // the launch comes from the Application context, not from an Activity. If Chrome
                // is missing, the exception is only printed and nothing opens.
                chromeIntent.setPackage("com.android.chrome")
                chromeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                customTabsIntent.launchUrl(application, Uri.parse(url))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun openPage(path: String) {
        val selectedRegionStr = AppPrefs.sharedPref.getString("region_obj", "")?:""
        val selectedRegion =  if (selectedRegionStr!="") Gson().fromJson(selectedRegionStr,RegionModel::class.java) else null

        val url= selectedRegion?.fullDomainName?: "http://www.kayak.com/"
        val baseUrl= url.replace("http://", "https://")
        AppLogger.log("baseurl* = $baseUrl")
        openInChromeTab(baseUrl+ path)
    }

}
