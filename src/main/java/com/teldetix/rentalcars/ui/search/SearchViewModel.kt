/*
 * Drives the car-rental search screen: it builds a default pick-up and drop-off date and time,
 * stores it in AppPrefs as JSON under "date_model", and turns it into display text for the
 * binding. It also fetches inline ads through RetrofitRepository and publishes them, sorted by
 * rank, on adsResults. loadAds and refreshSession call each other: a missing session id sends
 * loadAds to refreshSession, a new session id makes refreshSession call loadAds, and a 401 from
 * the ads call clears the session time and refreshes. Network calls start on the IO scope, and
 * their callbacks switch to Main before writing LiveData. Tab changes, location refreshes and
 * opening result links in a Custom Tab are the remaining entry points.
 */
package com.teldetix.rentalcars.ui.search

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.teldetix.rentalcars.dataprovider.AdInputData
import com.teldetix.rentalcars.dataprovider.AdInputData2
import com.teldetix.rentalcars.dataprovider.AdLoc
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.AdsResponse
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.dataprovider.SelectedDateModel
import com.teldetix.rentalcars.dataprovider.SessionResponse
import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import app.analytics.AnalyticsClient
import app.json.JsonParser
import app.rental.AppPrefs
import app.rental.ConsumableEvent
import app.rental.TabPosEmitter
import app.logging.AppLogger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchViewModel(
    private val application: Application,
    @JvmField val analytics: AnalyticsClient,
    @JvmField val eventBus: TabPosEmitter
) : ViewModel() {

    /**
     * Every coroutine launched here, callbacks included, is a child of this job, so cancelling it
     * in onCleared stops pending ad and session work.
     */
    private val job = Job()
    /**
     * IO is the default dispatcher, so each callback that sets LiveData relaunches on
     * Dispatchers.Main, because MutableLiveData.value may only be set on the main thread.
     */
    @JvmField val scope = CoroutineScope(job + Dispatchers.IO)

    private val _tabIndex = MutableLiveData<Int>()
    private val _selectedTabIndex = MutableLiveData<Int>()
    /**
     * tabIndex and clickEvent expose the same LiveData, so setTabIndex and setClickEvent feed one
     * stream.
     */
    val tabIndex: LiveData<Int> = _tabIndex
    /** The binding reports clicks through setTabIndex; the fragment observes them here. */
    @JvmField val clickEvent: LiveData<Int> = _tabIndex

    /**
     * Carries the ranked ad list on success, null when the response has no inline items, and an
     * empty list on every error.
     */
    private val _adsResult = MutableLiveData<ConsumableEvent<List<AdsData>?>>()
    @JvmField val adsResults: LiveData<ConsumableEvent<List<AdsData>?>> = _adsResult

    /**
     * These retry counters are capped at three for 445 and 429 errors.
     */
    private var adsRetryCount = 0
    private var sessionRetryCount = 0

    @JvmField val selectedTab = ObservableField<Int>()
    @JvmField val startDay = MutableLiveData<String>()
    @JvmField val startDateText = ObservableField<String>()
    @JvmField val startMonth = MutableLiveData<String>()
    @JvmField val endDateText = ObservableField<String>()
    @JvmField val startTimeText = ObservableField<String>()
    @JvmField val endTimeText = ObservableField<String>()
    @JvmField val pickupLocation = ObservableField<LocationListModel?>()
    @JvmField val dropOffLocation = ObservableField<LocationListModel?>()


    init {
        refreshSession()

        val calendar = Calendar.getInstance()
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        // Set start date to today
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        // The default pickup is two hours from now, written as "<hour>am" or "<hour>pm", the shape
        // that loadAds and updateDateDisplay parse. For example, 14:xx gives 16 and "4pm", and
        // 09:xx gives 11 and "11am".
        // From 22:00 the pick-up rolls over to the next day, 0 being "12am".
        val pickUpHour = (currentHour + 2) % 24
        if (currentHour + 2 >= 24) calendar.add(Calendar.DAY_OF_YEAR, 1)
        // The hour is moved onto a 12-hour clock: 13 to 23 become 1 to 11, 0 becomes 12, and 12
        // stays 12. For example, 10:xx gives 12, which stays 12 and gets "pm" because it is not
        // below 12.
        val displayHour = if (pickUpHour > 12) pickUpHour - 12 else if (pickUpHour == 0) 12 else pickUpHour
        val startTimeString = "$displayHour${if (pickUpHour < 12) "am" else "pm"}"

        // This is formatted after any rollover, so from 22:00 the start date is tomorrow.
        val startDateString = dateFormatter.format(calendar.time)

        // Set end date to tomorrow
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // The end date is one day after the start date, whatever it turned out to be, so at 23:00
        // the end date is two days from today.
        val endDateString = dateFormatter.format(calendar.time)

        val defaultEndTime = "12pm"

        val dateModel = SelectedDateModel(
            startDate = startDateString,
            endDate = endDateString,
            startTime = startTimeString,
            endTime = defaultEndTime
        )

        // Save it
        AppPrefs.editor.putString("date_model", Gson().toJson(dateModel)).apply()
        // updateDateDisplay also sends a "changed date" event, so construction records that event
        // before "Home page view".
        updateDateDisplay(dateModel)

        // Send analytics event
        try {
            analytics.track("Home page view", JSONObject())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Load ads when the "first" flag is set and pop ads are enabled
        if (AppPrefs.sharedPref.getBoolean("first", false)) {
            // A missing key counts as "true"; any stored value other than the exact string "true"
            // turns pop ads off.
            val hasPop = AppPrefs.sharedPref.getString("HAS_POP_ADS", "true") ?: "true"
            if (hasPop == "true") {
                loadAds()
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }

    /**
     * "ap" and "rail" map to "airport", and every other code, null included, maps to "city".
     */
    private fun toLocationType(regionCode: String?): String {
        return when (regionCode) {
            "ap", "rail" -> "airport"
            "addr" -> "city"
            else -> "city"
        }
    }


    /**
     * Returns quietly unless the stored region allows ads, a session id is stored and a pick-up
     * location exists. The drop-off location may be null, giving an AdLoc with a null id.
     */
    private fun loadAds() {
        val regionModel = AppPrefs.Prefs.getRegion()
        if (regionModel?.adsAvailability == true) {
            val dateModel = AppPrefs.Prefs.getDateModel()
            val pickUpReadable = dateModel?.startTime
            val dropOffReadable = dateModel?.endTime
            var startDate = dateModel?.startDate
            var endDate = dateModel?.endDate

            val sessionId = AppPrefs.Prefs.getSessionIdAds()
            // refreshSession calls loadAds again only after it gets a new id. If the stored
            // session time is under 19 minutes old, it returns at once and nothing loads.
            if (sessionId.isEmpty()) {
                refreshSession()
                return
            }

            val pickUp = AppPrefs.Prefs.getPickUpLocation()
            val dropOff = AppPrefs.Prefs.getDropOffLocation()
            if (pickUp == null) return

            val pickUpLoc = AdLoc(toLocationType(pickUp.kayakType), pickUp.kayakId)
            val dropOffLoc = AdLoc(toLocationType(dropOff?.kayakType), dropOff?.kayakId)

            // Convert time strings to int hours (e.g., "10am" -> 10); a failure keeps the remaining hours at 12
            var pickUpInt = 12
            var dropOffInt = 12
            // Hours are parsed as "10am" to 10, "12am" to 0, "4pm" to 16 and "12pm" to 12. A
            // string with neither suffix leaves 12.
            try {
                pickUpInt = when {
                    pickUpReadable?.contains("am") == true -> {
                        val time = pickUpReadable.replace("am", "").toInt()
                        if (time == 12) 0 else time
                    }
                    pickUpReadable?.contains("pm") == true -> {
                        val time = pickUpReadable.replace("pm", "").toInt()
                        if (time == 12) 12 else time + 12
                    }
                    else -> 12
                }
                when {
                    dropOffReadable?.contains("am") == true -> {
                        val time = dropOffReadable.replace("am", "").toInt()
                        dropOffInt = if (time == 12) 0 else time
                    }
                    dropOffReadable?.contains("pm") == true -> {
                        val time = dropOffReadable.replace("pm", "").toInt()
                        dropOffInt = if (time == 12) 12 else time + 12
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Analytics
            try {
                val jsonData = JSONObject().apply {
                    put("Destination", "${pickUp.name.orEmpty()}${dropOff?.name.orEmpty()}")
                    // The two location names are joined with no separator.
                    put("Date & time", "$startDate $pickUpInt - $endDate $dropOffInt")
                }
                analytics.track("Clicked search", jsonData)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Adjust dates
            val today = LocalDate.now()
            // LocalDate.toString gives yyyy-MM-dd, the pattern the stored date was written with,
            // so plain string equality works.
            val isStartDateToday = startDate == today.toString()
            AppLogger.log("isCurrentDate: $isStartDateToday")

            // A start date of today becomes tomorrow. With the default end date of tomorrow, the
            // two dates are now equal, so the next step pushes the end date to the day after.
            if (isStartDateToday) {
                startDate =
                    today.plusDays(1).toString() // Adjust start date to tomorrow if it's today
            }
            AppLogger.log("adjustStartDate: $startDate")

            // Move the end date one day later if it equals the start date
            if (endDate == startDate) {
                // LocalDate.parse needs ISO yyyy-MM-dd; a stored date in another form would throw
                // here, and nothing in this method catches it.
                endDate = startDate?.let { LocalDate.parse(it).plusDays(1).toString() }
            }

            // Prepare inputs
            val inputData = AdInputData(startDate, endDate, pickUpLoc, dropOffLoc, pickUpInt, dropOffInt)
            val inputData2 = AdInputData2(startDate, endDate, pickUpLoc, pickUpInt)

            // Fetch country code from stored RegionModel
            val regionObjStr = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
            val regionObj: RegionModel? =
                if (regionObjStr.isEmpty()) null else JsonParser.fromJson(
                    regionObjStr,
                    RegionModel::class.java
                )
            // With no stored region JSON, or no country code in it, an empty string is sent.
            val countryCode = regionObj?.countryCode.orEmpty()

            scope.launch {
                // Call API
                RetrofitRepository.dataManager.getAdsList(
                    sessionId,
                    inputData,
                    inputData2,
                    getSelectedTabIndex(),
                    countryCode,
                    object : ResultCallback<AdsResponse> {
                        override fun <T> onSuccess(result: T) {
                            scope.launch(Dispatchers.Main) {
                                if (result != null) {
                                    AppLogger.log("adsresponse = $result")
                                    if (result is AdsResponse) {
                                        val items = result.inlineItems
                                        // Items are ordered by ascending rank. A null inlineItems
                                        // list reaches the LiveData as null.
                                        val filteredItems = items?.sortedBy { it.rank }

                                        // Send to LiveData
                                        _adsResult.value = ConsumableEvent(filteredItems)
                                        AppLogger.log("adsresponse count= ${items?.size}")
                                    }
                                }
                            }
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {
                            scope.launch(Dispatchers.Main) {
                                AppLogger.log("adsresponseerror = $errorMessage")
                                // Observers get the empty list before any retry, so a retried call
                                // can publish twice.
                                _adsResult.value = ConsumableEvent(emptyList())

                                // 445 and 429 retries stop after three attempts. The counter is
                                // never reset while this ViewModel lives.
                                if ((errorCode == 445 || errorCode == 429) && adsRetryCount < 3) {
                                    adsRetryCount++
                                    loadAds()
                                } else if (errorCode == 401) {
                                    // Session expired -> refresh, whatever its stored time says
                                    AppPrefs.Prefs.setSessionTime(0L)
                                    // A 401 does not use adsRetryCount. Once the refresh succeeds,
                                    // loadAds runs again.
                                    refreshSession()
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * A session counts as fresh for under 19 whole minutes: 18 min 59 s truncates to 18 and
     * returns early, while 19 min goes on to request a new id. A stored time of 0 means unset and
     * always requests one.
     */
    private fun refreshSession() {
        val lastSessionTime = AppPrefs.Prefs.getPrefs().getLong("session_time", 0L)
        if (lastSessionTime != 0L) {
            val currentTime = System.currentTimeMillis()
            val timeDifferenceMinutes = (currentTime - lastSessionTime) / (1000 * 60)
            val isSessionExpired = timeDifferenceMinutes >= 19
            AppLogger.log("Session expired: $isSessionExpired")
            if (!isSessionExpired) return
        }

        // The partner label is read before the region check, so it is fetched even when ads are
        // off.
        val partnerCode = AppPrefs.Prefs.getAdsLabel()
        val regionModel = AppPrefs.Prefs.getRegion()
        if (regionModel?.adsAvailability == true) {
            val countryCode = AppPrefs.Prefs.getRegion()?.countryCode.orEmpty()

            scope.launch {
                RetrofitRepository.dataManager.getAdsSessionId(
                    partnerCode,
                    countryCode,
                    object : ResultCallback<SessionResponse> {
                        override fun <T> onSuccess(result: T) {
                            scope.launch(Dispatchers.Main) {
                                if (result is SessionResponse) {
                                    val sid = result.sid
                                    AppLogger.log("sessionIdAdsSuccess=$sid")
                                    // A null sid leaves the stored id and time untouched and loads
                                    // no ads.
                                    if (sid != null) {
                                        AppPrefs.Prefs.setSessionIdAds(sid)
                                        AppPrefs.Prefs.setSessionTime(System.currentTimeMillis())
                                        loadAds()
                                    }
                                }
                            }
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {
                            scope.launch(Dispatchers.Main) {
                                AppLogger.log("sessionIdAdsError=$errorMessage")
                                // A failed request stores no new time, so each retry runs the
                                // freshness check again against the old stored time.
                                if ((errorCode == 445 || errorCode == 429) && sessionRetryCount < 3) {
                                    sessionRetryCount++
                                    // Retry obtaining a session id
                                    scope.launch { refreshSession() }
                                }
                            }
                        }
                    }
                )

            }
        }
    }

    /**
     * Falls back to 0 when no tab has been selected; loadAds sends this value with the ads
     * request.
     */
    fun getSelectedTabIndex(): Int = selectedTab.get() ?: 0

    fun setTabIndex(position: Int) {
        _tabIndex.value = position
    }

    /**
     * Click codes and tab positions share _tabIndex, so observers cannot tell them apart by
     * source.
     */
    fun setClickEvent(code: Int) = setTabIndex(code)

    /**
     * The base domain comes from the stored region, with a fixed fallback, and http is rewritten
     * to https. relativeUrl is appended as given, so its leading slash must agree with the base's
     * trailing one.
     */
    fun openUrl(relativeUrl: String) {
        val regionObjString = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
        val regionModel = if (regionObjString.isEmpty()) null else JsonParser.fromJson(regionObjString, RegionModel::class.java)
        var baseUrl = regionModel?.fullDomainName ?: "http://www.kayak.com/"
        baseUrl = baseUrl.replace("http://", "https://")
        AppLogger.log("baseurl = $baseUrl")

        val fullUrl = baseUrl + relativeUrl
        AppLogger.log("mainurl = $fullUrl")

        if (fullUrl.isNotEmpty()) {
            AppLogger.log("mainurl = $fullUrl")
            val titleIntent = CustomTabsIntent.Builder().apply {
                setShowTitle(true)
            }.build()

            titleIntent.intent.apply {
                try {
                    // The intent is pinned to the Chrome package. If Chrome is missing, launchUrl
                    // throws, and the catch below only prints the trace.
                    setPackage("com.android.chrome")
                    // NEW_TASK is needed because the launch goes through the Application context
                    // rather than an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    titleIntent.launchUrl(application, Uri.parse(fullUrl))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike setTabIndex, this updates the bound selectedTab value used by loadAds and also emits
     * the position on the shared event bus.
     */
    fun selectTab(position: Int) {
        selectedTab.set(position)
        eventBus.emitTabPos(MessageEvent.TabPos(position))
    }

    /**
     * Times such as "4pm" become "4:00 pm", are parsed with an English hh:mm a pattern and are
     * re-formatted in the device locale. Dates in yyyy-MM-dd become text like "Fri, Jun 13". Times
     * without a lowercase am or pm leave the old text in place.
     */
    fun updateDateDisplay(selectedDateModel: SelectedDateModel) {
        val pickUp = selectedDateModel.startTime
        val dropOff = selectedDateModel.endTime
        val startDateStr = selectedDateModel.startDate
        val endDateStr = selectedDateModel.endDate


        try {
            JSONObject().apply {
                // The inner apply has the same JSONObject as its receiver, and the argument is
                // evaluated before track runs, so the event carries all four fields.
                analytics.track("changed date", apply {
                    put("pick up date", startDateStr.orEmpty())
                    put("Drop off date", endDateStr.orEmpty())
                    put("Pick up time", pickUp.orEmpty())
                    put("Drop off time", dropOff.orEmpty())
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Input date format
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayFormat = SimpleDateFormat("dd", Locale.getDefault())
        val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())
        val weekDayFormat = SimpleDateFormat("EEEE", Locale.getDefault())

        // Time formats
        val timeInputFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val timeOutputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        // A single try covers times and dates, so a failed time parse also leaves both date texts
        // unchanged.
        try {
            // Start Time
            when {
                pickUp?.contains("am") == true -> {
                    val time = pickUp.replace("am", "") + ":00 am"
                    val timeDate = timeInputFormat.parse(time)
                    startTimeText.set(timeOutputFormat.format(timeDate!!))
                }
                pickUp?.contains("pm") == true -> {
                    val time = pickUp.replace("pm", "") + ":00 pm"
                    val timeDate = timeInputFormat.parse(time)
                    startTimeText.set(timeOutputFormat.format(timeDate!!))
                }
            }

            // End Time
            when {
                dropOff?.contains("am") == true -> {
                    val time = dropOff.replace("am", "") + ":00 am"
                    val timeDate = timeInputFormat.parse(time)
                    endTimeText.set(timeOutputFormat.format(timeDate!!))
                }
                dropOff?.contains("pm") == true -> {
                    val time = dropOff.replace("pm", "") + ":00 pm"
                    val timeDate = timeInputFormat.parse(time)
                    endTimeText.set(timeOutputFormat.format(timeDate!!))
                }
            }

            // Format start date: "Fri, Jun 13"
            startDateStr?.let {
                val date = inputFormat.parse(it)
                date?.let { date ->
                    val day = dayFormat.format(date)
                    startDay.value  = dayFormat.format(date)
                    val month = monthFormat.format(date)
                    // take(3) cuts the locale's full weekday name, so languages whose short names
                    // differ from three letters still get exactly three characters.
                    val tommorrowWeek = weekDayFormat.format(date).take(3)
                    val startDateText2 = "$tommorrowWeek, $month $day"
                    this@SearchViewModel.startDateText.set(startDateText2)
                }
            }

            endDateStr?.let {
                val date = inputFormat.parse(it)
                date?.let { date ->
                    val day = dayFormat.format(date)
                    val month = monthFormat.format(date)
                    val dayAfterTomorrowWeek = weekDayFormat.format(date).take(3)
                    this@SearchViewModel.endDateText.set("$dayAfterTomorrowWeek, $month $day")
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads both locations from AppPrefs into the bound fields and sends one analytics event for
     * each. It then re-renders the stored date model, which sends a "changed date" event as well.
     */
    fun refreshLocations() {
        pickupLocation.set(AppPrefs.Prefs.getPickUpLocation())
        dropOffLocation.set(AppPrefs.Prefs.getDropOffLocation())

        try {
            JSONObject().apply {
                analytics.track("Changed pickup destination", apply {
                    put("pickup destination", pickupLocation.get()?.name.orEmpty())
                })
            }

            JSONObject().apply {
                analytics.track("Changed drop off destination", apply {
                    put("drop off destination", dropOffLocation.get()?.name.orEmpty())
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // With no stored "date_model", the date texts keep their current values.
        val dateModel = (AppPrefs.sharedPref.getString("date_model", "") ?: "").let {
            if (it.isEmpty()) null else JsonParser.fromJson(it, SelectedDateModel::class.java)
        }

        dateModel?.let { updateDateDisplay(it) }

        AppLogger.log("refreshing location = ${pickupLocation.get()?.name} && ${dropOffLocation.get()?.name}")
    }
}
