/*
 * Runs the car-rental search screen: on creation it records whether a network is up, starts the
 * search initialisation, may request ads, and sets the search title. getCarSearchInitialise builds
 * the date title from the stored date model and asks the repository for a search id. On success it
 * posts startCarSearch after 4 s; when the session is missing or refused it falls back to
 * loadInitialData. Ads need an ads session id: getAds calls getAdsSessionId when none is stored,
 * and a successful session fetch calls getAds again. Delayed work goes through mainHandler, so
 * setNet and onCleared can drop it.
 */
package app.searchmain

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.analytics.AnalyticsClient
import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdLoc
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.AdsResponse
import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.CarSearchInitialiseReponse
import com.teldetix.rentalcars.dataprovider.FilterModel
import com.teldetix.rentalcars.dataprovider.KeyTabModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SelectedDateModel
import com.teldetix.rentalcars.dataprovider.SessionResponse
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import app.rental.KeyTranslator
import app.rental.AppPrefs
import app.rental.AppPrefs.Prefs as SessionManager
import app.logging.AppLogger as MessageUtil
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * SearchMainViewModel
 * --------------------
 * Holds the search screen state: search summary, car search initialisation,
 * key tabs, filter state, ads and network availability.
 */
class SearchMainViewModel(application: Application, val tripType: Int) : AndroidViewModel(application) {

    // ── Coroutine scope tied to ViewModel lifecycle ───────────────────
    private val viewModelJob = SupervisorJob()
    /**
     * Work runs on IO by default, so every callback switches to Dispatchers.Main before it sets a
     * LiveData value. The SupervisorJob stops one failed child from cancelling the others.
     */
    val coroutineScope = CoroutineScope(viewModelJob + Dispatchers.IO)

    // ── LiveData: UI-observable state ─────────────────────────────────

    @JvmField val countLive          = MutableLiveData<Int>()
    @JvmField val loadingLive        = MutableLiveData<Boolean>()
    @JvmField val searchingLive      = MutableLiveData<Boolean>()
    @JvmField val carModelsLive      = MutableLiveData<List<CarModel>>()
    @JvmField val keyTabsLive        = MutableLiveData<List<KeyTabModel>>()
    @JvmField val selectedIdsLive    = MutableLiveData<List<Int>>()
    private val loaderBarLive = MutableLiveData<Boolean>()
    @JvmField val adsLive            = MutableLiveData<List<AdsData>>()

    /**
     * The read-only views below are the same objects as the mutable fields above, so a write to
     * either one reaches observers of both.
     */
    val count: LiveData<Int>                 = countLive
    val loading: LiveData<Boolean>           = loadingLive
    val searching: LiveData<Boolean>         = searchingLive
    val carModels: LiveData<List<CarModel>>  = carModelsLive
    val keyTabs: LiveData<List<KeyTabModel>> = keyTabsLive
    val selectedIds: LiveData<List<Int>>     = selectedIdsLive
    val ads: LiveData<List<AdsData>>         = adsLive
    // The names the layout binding (SavedTabsBindingImpl) reads.
    @JvmField val loadingLIveObj: LiveData<Boolean> = loadingLive
    @JvmField val SearchingLiveObj: LiveData<Boolean> = searchingLive
    @JvmField val carModelsLiveObj: LiveData<List<CarModel>> = carModelsLive

    private val adLoadingLive = MutableLiveData<Boolean>()
    @JvmField val searchTitleLive    = MutableLiveData<String>()
    @JvmField val dateTitleLive      = MutableLiveData<String>()
    val filtersChangedLive = MutableLiveData<Boolean>()
    val netAvailableLive   = MutableLiveData<Boolean>()


    // ── Non-observable state ──────────────────────────────────────────

    var dateAvail         = false
    /**
     * Reset to 0 on each getCarSearchInitialise call.
     */
    var pageNumber        = 0
    /**
     * Holds the latest filter run, so filterlist can cancel it before starting another.
     */
    private var filterJob: Job? = null
    var dateRetryCount    = 0
    var adsRetryCount     = 0
    var sessionRetryCount = 0
    /**
     * searchID, sessionIdCars and the retry counters are public vars; adsRetryCount and
     * sessionRetryCount limit the 445/429 retries in the ad calls.
     */
    var searchID: String?       = null
    var sessionIdCars: String? = null
    @JvmField var filterModel: FilterModel? = null
    @JvmField var lastSearchId: String? = null
    @JvmField var lastRegionCode: String? = null
    @JvmField var hasPendingAds = false

    @JvmField val mixpanel: AnalyticsClient =
        AnalyticsClient.getInstance(AppPrefs.context)

    var selectedFilterIds: List<Int> = emptyList()
    /**
     * startCarSearch passes a literal 30 rather than this field.
     */
    @JvmField var pageSize          = 30

    /**
     * Shared by the 4 s delayed restarts. Its removeCallbacksAndMessages(null) calls drop every
     * pending post, including a scheduled startCarSearch.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Counts the network as available only if the active network reports a Wi-Fi, cellular or
     * Ethernet transport. No active network or no capabilities gives false.
     */
    init {
        val cm  = AppPrefs.context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val avail = network?.let {
            val capabilities = cm.getNetworkCapabilities(it)
            capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } ?: false
        netAvailableLive.value = avail

        // Sets loadingLive directly, which works here because a ViewModel is normally built on the
        // main thread.
        getCarSearchInitialise()

        // A missing HAS_ADS entry reads as "true". Ads are skipped only when a different string is
        // stored, and getAds still checks the region's adsAvailability.
        if ((SessionManager.getPrefs().getString("HAS_ADS", "true") ?: "true") == "true") getAds()

        val pickUp  = SessionManager.getPickUpLocation()
        val dropOff = SessionManager.getDropOffLocation()
        // Trip type 0 shows the pick-up name alone; any other type shows "pick-up to drop-off".
        // Missing names become empty, which can leave just " to ".
        searchTitleLive.value = when {
            tripType == 0 -> pickUp?.name ?: ""
            else          -> "${pickUp?.name ?: ""} to ${dropOff?.name ?: ""}"
        }
    }

    override fun onCleared() {
        // Drop pending Handler callbacks so they do not outlive the ViewModel
        mainHandler.removeCallbacksAndMessages(null)
        // Cancelling the parent job stops every coroutine launched from coroutineScope, including
        // any pending ad retry delays.
        viewModelJob.cancel()
    }

    // ── Public API ────────────────────────────────────────────────────

    fun locationTypeLabel(kayakType: String?): String = when (kayakType) {
        "ap", "rail" -> "airport"
        "addr"       -> "city"
        else         -> "city"
    }

    /**
     * Starts two session requests side by side: SessionIdCoroutine on Main and requestSessionId on
     * IO. The second takes its country code from the region JSON in prefs; an empty or missing
     * entry gives "".
     */
    fun loadInitialData() {
        coroutineScope.launch(Dispatchers.Main) {
            SessionIdCoroutine(this@SearchMainViewModel, null).invoke(this, null)
        }
        val regionJson = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
        val region: RegionModel? = if (regionJson == "") null
        else Gson().fromJson(regionJson, RegionModel::class.java)
        val countryCode = region?.countryCode ?: ""
        coroutineScope.launch {
            requestSessionId(this@SearchMainViewModel, countryCode)
        }
    }

    /**
     * Uses the stored session id and the region's currency and country, with a fixed page size of
     * 30.
     */
    fun startCarSearch(sid: String) {
        val sessionId = SessionManager.getSessionId()
        val currency  = SessionManager.getRegion()?.currencyCode ?: ""
        val country   = SessionManager.getRegion()?.countryCode  ?: ""
        MessageUtil.log("sid =>$sid")
        coroutineScope.launch {
            SearchCarListCoroutine.getCarSearchList(
                sid, sessionId, true, true, true, true,
                30, currency, country, this@SearchMainViewModel
            )
        }
    }

    /**
     * Same as startCarSearch but with a caller-chosen size. It sets searchingLive synchronously,
     * so it must be called on the main thread.
     */
    fun startCarSearchLoading(sid: String, size: Int) {
        val sessionId = SessionManager.getSessionId()
        val currency  = SessionManager.getRegion()?.currencyCode ?: ""
        val country   = SessionManager.getRegion()?.countryCode  ?: ""
        searchingLive.value = true
        MessageUtil.log("sid =>$sid")
        coroutineScope.launch {
            CarSearchListCoroutine(
                sid, sessionId, true, true, true, true,
                size, currency, country, this@SearchMainViewModel, size
            )
        }
    }

    /**
     * Cancelling the previous job first means only the newest filter run keeps going. The try only
     * guards the launch itself, not failures inside the coroutine.
     */
    fun filterlist() {
        try {
            filterJob?.cancel()
            filterJob = coroutineScope.launch {
                FilterListCoroutine(this@SearchMainViewModel).run()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Marks the filters as changed when any selection differs from its default. */
    fun updateFiltersChanged(
        firstFilterCount: Int, secondFilterCount: Int, thirdFilterCount: Int,
        fourthFilterCount: Int, fifthFilterCount: Int, rangeStart: Int,
        rangeValues: List<Int>, rangeEnd: Int, passengerCount: Int, bagCount: Int
    ) {
        try {
            // The range counts as changed when either end differs from the first or last entry of
            // rangeValues. For example, rangeValues [0, 50, 100] with rangeStart 0 and rangeEnd 80
            // gives true.
            filtersChangedLive.value = firstFilterCount != 0 || secondFilterCount != 0 ||
                thirdFilterCount != 0 || fourthFilterCount != 0 || fifthFilterCount != 0 ||
                rangeStart != rangeValues[0] ||
                rangeEnd != rangeValues[rangeValues.size - 1]
            // Passenger and bag counts are compared only when nothing else changed, against the
            // first value of each filter list (0 when the model is null).
            if (filtersChangedLive.value != true) {
                val passengers = filterModel?.passengers?.values?.get(0) ?: 0
                val bags       = filterModel?.bags?.values?.get(0) ?: 0
                if (passengers != passengerCount) {
                    filtersChangedLive.value = true
                } else if (bags != bagCount) {
                    filtersChangedLive.value = true
                }
            }
        } catch (e: Exception) {
            // An empty rangeValues, or an empty passengers or bags value list, throws here, and
            // the result is forced to false.
            e.printStackTrace()
            filtersChangedLive.value = false
        }
    }

    fun updateSelectedIds(ids: ArrayList<Int>) {
        selectedIdsLive.value = ids
    }

    /**
     * Once the search is completed, a tab choice runs the chosen filters again over that tab's
     * rows; nothing is fetched, so the screen stays settled.
     */
    fun restartCarSearch() = filterlist()

    /**
     * Each call restarts paging, rebuilds the date title and requests a fresh search id. The date
     * and hour values are read from the "date_model" JSON in prefs.
     */
    fun getCarSearchInitialise() {
        pageNumber = 0
        val dateJson  = AppPrefs.sharedPref.getString("date_model", "") ?: ""
        val dateModel: SelectedDateModel? = if (dateJson == "") null
        else Gson().fromJson(dateJson, SelectedDateModel::class.java)
        var start     = dateModel?.startTime
        var end       = dateModel?.endTime
        val startD    = dateModel?.startDate
        val endD      = dateModel?.endDate
        val startText = startD ?: ""
        val endText   = endD ?: ""
        var endHour   = 12
        var startHour = 12
        val inFmt  = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outFmt = SimpleDateFormat("dd MMM", Locale.getDefault())
        val timeParser = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val hourFormat = SimpleDateFormat("hh a", Locale.getDefault())
        try {
            // Converts a time such as "9pm" to a 24-hour value: "9" becomes 21, "12am" becomes 0
            // and "12pm" stays 12. The displayed string is reformatted through "hh a" with spaces
            // removed, which gives "09PM" in an English locale. A time with neither marker keeps
            // hour 12 and its raw text.
            if (start != null && start.contains("am")) {
                val hour = start.replace("am", "")
                startHour = hour.toInt()
                if (startHour == 12) startHour = 0
                start = hourFormat.format(timeParser.parse("$hour:00 am")).replace(" ", "")
            } else if (start != null && start.contains("pm")) {
                val hour = start.replace("pm", "")
                startHour = hour.toInt()
                if (startHour != 12) startHour += 12
                start = hourFormat.format(timeParser.parse("$hour:00 pm")).replace(" ", "")
            }
            if (end != null && end.contains("am")) {
                val hour = end.replace("am", "")
                endHour = hour.toInt()
                if (endHour == 12) endHour = 0
                end = hourFormat.format(timeParser.parse("$hour:00 am")).replace(" ", "")
            } else if (end != null && end.contains("pm")) {
                val hour = end.replace("pm", "")
                endHour = hour.toInt()
                if (endHour != 12) endHour += 12
                end = hourFormat.format(timeParser.parse("$hour:00 pm")).replace(" ", "")
            }
            // Dates in yyyy-MM-dd form are shown as day plus short month, such as "05 Mar". A null
            // date leaves an empty label.
            var startLabel = startD ?: ""
            if (startD != null) {
                val date = inFmt.parse(startD)
                if (date != null) startLabel = outFmt.format(date)
            }
            var endLabel = endD ?: ""
            if (endD != null) {
                val date = inFmt.parse(endD)
                if (date != null) endLabel = outFmt.format(date)
            }
            // The title takes the form "startLabel, start - endLabel, end". If any parse above
            // throws, the title falls back to the raw start date text, and the hour values set
            // before the failure are kept.
            dateTitleLive.value = "$startLabel, $start - $endLabel, $end"
        } catch (e: Exception) {
            e.printStackTrace()
            dateTitleLive.value = startText
        }

        val pickUp      = SessionManager.getPickUpLocation()
        val dropOff     = SessionManager.getDropOffLocation()
        val pickUpCtid  = pickUp?.ctid
        // The drop-off location is sent only for trip types other than 0.
        val dropOffCtid = if (tripType != 0) dropOff?.ctid else null
        val sessionId   = SessionManager.getSessionId()
        val countryCode = SessionManager.getRegion()?.countryCode ?: ""
        // Set true here and cleared on each failure branch below; the success branch leaves it as
        // it is.
        loadingLive.value = true
        coroutineScope.launch {
            RetrofitRepository.dataManager
                .getCarSearchInitialise(endText, endHour, pickUpCtid, startText, startHour,
                    sessionId, countryCode, dropOffCtid,
                    object : ResultCallback<CarSearchInitialiseReponse> {
                        override fun onError(responseCode: Int, errorMessage: String) {
                            // An empty session id means the failure may come from having no
                            // session. A new session is requested instead, and loadingLive is left
                            // unchanged.
                            if (sessionId.isEmpty()) {
                                loadInitialData()
                                return
                            }
                            coroutineScope.launch(Dispatchers.Main) {
                                loadingLive.value = false
                            }
                        }
                        override fun <T> onSuccess(responseObject: T) {
                            coroutineScope.launch(Dispatchers.Main) {
                                if (responseObject != null) {
                                    MessageUtil.log("getCarSearchInitialise = $responseObject")
                                    if (responseObject is CarSearchInitialiseReponse) {
                                        if (responseObject.error == false) {
                                            val searchid = responseObject.searchid
                                            if (searchid != null) {
                                                // The search starts 4 s after the id arrives.
                                                // Because it is posted on mainHandler, setNet or
                                                // onCleared can cancel it before it runs.
                                                mainHandler.postDelayed({ startCarSearch(searchid) }, 4000)
                                            } else {
                                                loadingLive.value = false
                                            }
                                        } else {
                                            loadingLive.value = false
                                            // Error id 30 triggers a new session request, just
                                            // like an empty session id on failure.
                                            if (responseObject.errorDetails?.id == 30) {
                                                loadInitialData()
                                            }
                                        }
                                    } else {
                                        loadingLive.value = false
                                    }
                                } else {
                                    loadingLive.value = false
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Acts only on a change of state. Going from not-available (or unset) to available schedules a
     * full re-initialisation after 4 s, and repeated true calls do nothing.
     */
    fun setNet(available: Boolean) {
        coroutineScope.launch(Dispatchers.Main) {
            if (available) {
                if (netAvailableLive.value != true) {
                    netAvailableLive.value = true
                    // Drop any pending callback before scheduling a new one
                    mainHandler.removeCallbacksAndMessages(null)
                    mainHandler.postDelayed({ getCarSearchInitialise() }, 4000)
                }
            } else {
                if (netAvailableLive.value == true) netAvailableLive.value = false
            }
        }
    }

    fun getAds() {
        val regionModel = SessionManager.getRegion()
        // A null region or a false or null adsAvailability stops here.
        if (regionModel?.adsAvailability != true) return
        val dateModel = SessionManager.getDateModel()
        val start  = dateModel?.startTime
        val end    = dateModel?.endTime
        val startD = dateModel?.startDate
        val endD   = dateModel?.endDate
        val sessionIdAds = SessionManager.getSessionIdAds()

        // With no ads session yet, a new one is requested, and its success handler calls getAds
        // again. If a session time under 19 minutes old is stored, getAdsSessionId returns early,
        // so no ads request follows.
        if (sessionIdAds.isEmpty()) { getAdsSessionId(); return }

        val pickUp  = SessionManager.getPickUpLocation()
        val dropOff = SessionManager.getDropOffLocation()
        // locationTypeLabel maps "ap" and "rail" to "airport" and everything else, null included,
        // to "city".
        val pickUpLoc  = AdLoc(locationTypeLabel(pickUp?.kayakType), pickUp?.kayakId)
        val dropOffLoc = AdLoc(locationTypeLabel(dropOff?.kayakType), dropOff?.kayakId)
        var startHour = 12
        var endHour   = 12
        // Uses the same 12-hour to 24-hour rule as getCarSearchInitialise. Both times share one
        // try, so a bad start value leaves the end hour at its default of 12.
        try {
            if (start != null && start.contains("am")) {
                startHour = start.replace("am", "").toInt()
                if (startHour == 12) startHour = 0
            } else if (start != null && start.contains("pm")) {
                startHour = start.replace("pm", "").toInt()
                if (startHour != 12) startHour += 12
            }
            if (end != null && end.contains("am")) {
                endHour = end.replace("am", "").toInt()
                if (endHour == 12) endHour = 0
            } else if (end != null && end.contains("pm")) {
                endHour = end.replace("pm", "").toInt()
                if (endHour != 12) endHour += 12
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Two payloads are built: one with both locations and hours, one with the pick-up only.
        // The repository receives both along with tripType.
        val adDataPut = AdInputData(startD, endD, pickUpLoc, dropOffLoc, startHour, endHour)
        val adData2   = AdInputData2(startD, endD, pickUpLoc, startHour)
        val regionJson  = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
        val region: RegionModel? = if (regionJson == "") null
        else Gson().fromJson(regionJson, RegionModel::class.java)
        val countryCode = region?.countryCode ?: ""

        coroutineScope.launch {
            RetrofitRepository.dataManager
                .getAdsList(sessionIdAds, adDataPut, adData2, tripType, countryCode,
                    object : ResultCallback<AdsResponse> {
                        override fun onError(responseCode: Int, errorMessage: String) {
                            coroutineScope.launch(Dispatchers.Main) {
                                MessageUtil.log("adsresponseerror = $errorMessage")
                                // A 445 or 429 is retried after 4 s only while the count is below
                                // 3, and since the counter is never reset here, that means at most
                                // three retries over the ViewModel's life.
                                if ((responseCode == 445 || responseCode == 429) && adsRetryCount < 3) {
                                    adsRetryCount++
                                    delay(4000); getAds()
                                } else if (responseCode == 401) {
                                    // The stored session was refused, so its time no longer holds.
                                    SessionManager.setSessionTime(0L)
                                    getAdsSessionId()
                                }
                            }
                        }
                        override fun <T> onSuccess(responseObject: T) {
                            coroutineScope.launch(Dispatchers.Main) {
                                if (responseObject != null) {
                                    MessageUtil.log("adsresponse = $responseObject")
                                    if (responseObject is AdsResponse) {
                                        val inlineItems = responseObject.inlineItems
                                        // Items are published in ascending rank order. A response
                                        // without inline items sets adsLive to null.
                                        adsLive.value = inlineItems?.sortedBy { it.rank }
                                        MessageUtil.log("adsresponse count= ${inlineItems?.size}")
                                    }
                                }
                            }
                        }
                    })
        }
    }

    fun getAdsSessionId() {
        // Integer division of elapsed milliseconds by 60000 means 1,140,000 ms gives 19 and counts
        // as expired, while 1,139,999 ms gives 18 and returns early. A stored time of 0 always
        // proceeds to a fetch.
        val sessionTime = SessionManager.getPrefs().getLong("session_time", 0L)
        if (sessionTime != 0L) {
            // The ads session is renewed only after 19 minutes
            val expired = (System.currentTimeMillis() - sessionTime) / 60000 >= 19L
            MessageUtil.log("Session expired: $expired")
            if (!expired) return
        }
        // The value from getAdsLabel is sent as the session argument of the request.
        val sessionId   = SessionManager.getAdsLabel()
        val regionModel = SessionManager.getRegion()
        if (regionModel?.adsAvailability != true) return
        val countryCode = SessionManager.getRegion()?.countryCode ?: ""
        coroutineScope.launch {
            RetrofitRepository.dataManager
                .getAdsSessionId(sessionId, countryCode,
                    object : ResultCallback<SessionResponse> {
                        // Other error codes are ignored, so no session is stored and no ads are
                        // requested.
                        override fun onError(responseCode: Int, errorMessage: String) {
                            coroutineScope.launch(Dispatchers.Main) {
                                // Same retry rule as the ads request: a 445 or 429 retries after 4
                                // s while sessionRetryCount is below 3.
                                if ((responseCode == 445 || responseCode == 429) && sessionRetryCount < 3) {
                                    sessionRetryCount++
                                    delay(4000); getAdsSessionId()
                                }
                            }
                        }
                        override fun <T> onSuccess(responseObject: T) {
                            coroutineScope.launch(Dispatchers.Main) {
                                if (responseObject != null && responseObject is SessionResponse) {
                                    val sid = responseObject.sid
                                    MessageUtil.log("sessionIdAds=$sid")
                                    SessionManager.setSessionIdAds(sid)
                                    // Recording the fetch time makes later calls within 19 minutes
                                    // return early until a 401 resets it to 0.
                                    SessionManager.setSessionTime(System.currentTimeMillis())
                                    getAds()
                                }
                            }
                        }
                    })
        }
    }

    // ── Key-tab builder ───────────────────────────────────────────────

    fun buildKeyTabs(model: Any) {
        // Serialises the model to JSON and expects each top-level key to map to an array of
        // integer ids. A non-array or non-integer value throws, and the catch leaves keyTabsLive
        // unchanged.
        try {
            val sortArray = JSONObject(Gson().toJson(model))
            // An object with no keys makes names() return null, so the !! throws and no tabs are
            // published.
            val keyNames  = sortArray.names()!!
            val tabList   = ArrayList<KeyTabModel>()

            for (i in 0 until keyNames.length()) {
                val key    = keyNames.getString(i)
                MessageUtil.log("sortmapkeys = $key")
                val ids = sortArray.getJSONArray(key)
                val idList = ArrayList<Int>()
                for (j in 0 until ids.length()) idList.add(ids.getInt(j))

                // Each tab label is the translated key with its first character upper-cased. An
                // empty translation is kept as it is.
                var tabName = KeyTranslator.translate(key)
                if (tabName.isNotEmpty()) {
                    tabName = tabName[0].uppercaseChar() + tabName.substring(1)
                }
                tabList.add(KeyTabModel(tabName, idList))
            }
            // asReversed publishes the tabs in the reverse of the order names() produced.
            keyTabsLive.value = tabList.asReversed()
        } catch (e: Exception) { e.printStackTrace() }
    }
}
