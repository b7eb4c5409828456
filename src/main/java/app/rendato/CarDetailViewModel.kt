/*
 * Builds the state for a car detail screen. On construction it turns a stored pickup and return
 * date model into display labels, turns the given car's passenger count, bag count and feature
 * strings into icon-and-text offer items, publishes the car's providers, and then starts a details
 * request. The request runs in a coroutine scope tied to this ViewModel, and its callback switches
 * back to the main dispatcher before it writes loading, errorState and carDetail. Private
 * MutableLiveData fields are exposed read-only through the matching View properties, while the
 * label, step and error fields are public and mutable. The ViewModel must be built on the main
 * thread, because init assigns LiveData values directly.
 */
package app.rendato

import app.analytics.AnalyticsClient
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rental.AppPrefs
import app.rental.KeyTranslator
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.CarDetailModel
import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.OfferItem
import com.teldetix.rentalcars.dataprovider.ProviderModel
import com.teldetix.rentalcars.dataprovider.SelectedDateModel
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import app.json.JsonParser
import app.logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * car supplies the features and providers shown at once, and its id is sent as providerId. carId
 * is the id requested from the server and is sent as an empty string when null.
 */
class CarDetailViewModel(
    application: Application,
    @JvmField val car: CarModel?,
    val carId: String?,
) : AndroidViewModel(application) {
    /**
     * loading becomes true when a details request is issued and stays true until its callback has
     * run on the main dispatcher.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val enabled: MutableLiveData<Boolean> = MutableLiveData()
    private val providers: MutableLiveData<List<ProviderModel?>> = MutableLiveData()
    private val offers: MutableLiveData<List<OfferItem>> = MutableLiveData()
    private val carDetail: MutableLiveData<CarDetailModel?> = MutableLiveData()
    private val tabIndex: MutableLiveData<Int> = MutableLiveData()

    val tabIndexView: LiveData<Int> = tabIndex
    @JvmField val loadingView: LiveData<Boolean> = loading
    @JvmField val enabledView: LiveData<Boolean> = enabled
    val providersView: LiveData<List<ProviderModel?>> = providers
    val offersView: LiveData<List<OfferItem>> = offers
    val carDetailView: LiveData<CarDetailModel?> = carDetail

    val app: Application = application

    /**
     * Parent job of every coroutine launched here. Cancelling it in onCleared stops pending
     * requests and their main-thread updates together.
     */
    private val job = Job()
    /**
     * The default dispatcher is IO, so launches without an explicit dispatcher run off the main
     * thread.
     */
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * Starts at 0 so observers receive a value as soon as they subscribe.
     */
    @JvmField val stepIndex = MutableLiveData<Int>().apply {
        value = 0
    }

    @JvmField val dateLabel = MutableLiveData<String>()
    @JvmField val pickupLabel = MutableLiveData<String>()
    @JvmField val returnLabel = MutableLiveData<String>()

    @JvmField val mixpanel: AnalyticsClient = AnalyticsClient.getInstance(AppPrefs.context)

    /**
     * Set to true when the details request fails or returns no usable model, and to false after a
     * successful one. It stays unset until the first response.
     */
    @JvmField val errorState = MutableLiveData<Boolean>()

    init {
        // The stored JSON is the selected-date model. An empty or missing entry leaves every date
        // and time null.
        val dateModelJson = AppPrefs.sharedPref.getString("date_model", "") ?: ""
        val dateModel = if (dateModelJson == "") null else
            JsonParser.fromJson(dateModelJson, SelectedDateModel::class.java)
        var startTime = dateModel?.startTime
        var endTime = dateModel?.endTime
        val startDateStr = dateModel?.startDate
        val endDateStr = dateModel?.endDate

        val fromApiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val targetDateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        // The parse format is fixed to English so the appended am and pm markers parse. The
        // display format follows the device locale.
        val apiTimeFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val targetTimeFormat = SimpleDateFormat("hh a", Locale.getDefault())

        try {
            // Times like "10am" are expanded to "10:00 am" and shown as "10AM"
            if (startTime?.contains("am") == true) {
                startTime = startTime.replace("am", "")
                startTime = "$startTime:00 am"
                startTime = targetTimeFormat.format(apiTimeFormat.parse(startTime))
                startTime = startTime.replace(" ", "")
            } else if (startTime?.contains("pm") == true) {
                startTime = startTime.replace("pm", "")
                startTime = "$startTime:00 pm"
                startTime = targetTimeFormat.format(apiTimeFormat.parse(startTime))
                startTime = startTime.replace(" ", "")
            }
            if (endTime?.contains("am") == true) {
                endTime = endTime.replace("am", "")
                endTime = "$endTime:00 am"
                endTime = targetTimeFormat.format(apiTimeFormat.parse(endTime))
                endTime = endTime.replace(" ", "")
            } else if (endTime?.contains("pm") == true) {
                endTime = endTime.replace("pm", "")
                endTime = "$endTime:00 pm"
                endTime = targetTimeFormat.format(apiTimeFormat.parse(endTime))
                endTime = endTime.replace(" ", "")
            }

            // Each label starts as the raw string, so a missing date is left as is. A yyyy-MM-dd
            // date is reformatted to the day plus the abbreviated month, for example day 05 of
            // March becomes "05 Mar" in an English locale.
            var startLabel = startDateStr ?: ""
            var endLabel = endDateStr ?: ""
            if (startDateStr != null) {
                val startDate = fromApiDateFormat.parse(startDateStr)
                if (startDate != null) {
                    startLabel = targetDateFormat.format(startDate)
                }
            }
            if (endDateStr != null) {
                endLabel = endDateStr
            }
            if (endDateStr != null) {
                val endDate = fromApiDateFormat.parse(endDateStr)
                if (endDate != null) {
                    endLabel = targetDateFormat.format(endDate)
                }
            }
            // dateLabel joins both ends with " _ ", while pickupLabel and returnLabel each hold
            // one end.
            dateLabel.value = "$startLabel, $startTime _ $endLabel, $endTime"
            pickupLabel.value = "$startLabel, $startTime"
            returnLabel.value = "$endLabel, $endTime"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            dateLabel.value = startDateStr
            pickupLabel.value = startDateStr
            returnLabel.value = endDateStr
        }

        // Offers are ordered as passengers, then bags, then recognised features in input order,
        // then every unrecognised feature.
        val featuresList = ArrayList<OfferItem>()
        // Each count is added only when it is non-null, and the first letter of the resulting text
        // is uppercased.
        car?.car?.passengers?.also {
            var passengersText = "$it ${application.getString(R.string.passengers)}"
            passengersText = passengersText.replaceFirstChar { it.uppercase() }
            featuresList.add(
                OfferItem(
                    R.drawable.user_icon,
                    passengersText
                )
            )
        }
        car?.car?.bags?.also {
            var bagsText = "$it ${application.getString(R.string.bags)}"
            bagsText = bagsText.replaceFirstChar { it.uppercase() }
            featuresList.add(
                OfferItem(
                    R.drawable.fuel_icon,
                    bagsText
                )
            )
        }
        // Known features get their own icon, the rest are listed with a generic one
        val otherFeatures = ArrayList<String>()
        (car?.car?.features ?: ArrayList<String>())?.forEach {
            AppLogger.log("features = $it")
            // Matching compares the lowercased text against translated keywords. Branch order
            // decides the icon, so a feature that matches both an A/C keyword and a door keyword
            // is shown only as A/C.
            val feature = it.lowercase()
            if (feature.contains(KeyTranslator.translate("air conditioning")) ||
                feature.contains(KeyTranslator.translate("aircon")) ||
                feature.contains(KeyTranslator.translate("a/c")) ||
                feature.contains(KeyTranslator.translate("ac"))
            ) {
                // The A/C item shows the localized label, not the feature's own text.
                var acText = application.getString(R.string.ac)
                acText = acText.replaceFirstChar { it.uppercase() }
                featuresList.add(
                    OfferItem(
                        R.drawable.ac_icon,
                        acText
                    )
                )
            } else if (feature.contains("doors") ||
                feature.contains(KeyTranslator.translate("doors"))
            ) {
                // The door text keeps the feature's lowercase wording, with the English word
                // "doors" swapped for its capitalized translation.
                val doors = KeyTranslator.translate("doors")
                    .replaceFirstChar { it.uppercase() }
                featuresList.add(
                    OfferItem(
                        R.drawable.door_icon,
                        feature.replace("doors", doors)
                    )
                )
            } else if (feature.contains(KeyTranslator.translate("trans")) ||
                feature.contains(KeyTranslator.translate("transmission")) ||
                feature.contains(KeyTranslator.translate("automatic")) ||
                feature.contains(KeyTranslator.translate("manual"))
            ) {
                // English transmission words are replaced by their translations before the first
                // letter is uppercased.
                var featureStr = feature
                featureStr = featureStr.replace(
                    "transmission",
                    KeyTranslator.translate("transmission")
                )
                featureStr =
                    featureStr.replace(
                        "automatic",
                        KeyTranslator.translate("automatic")
                    )
                featureStr =
                    featureStr.replace(
                        "manual",
                        KeyTranslator.translate("manual")
                    )
                featureStr = featureStr.replaceFirstChar { it.uppercase() }
                featuresList.add(
                    OfferItem(
                        R.drawable.transmission,
                        featureStr
                    )
                )
            } else {
                // Unmatched features keep their original casing and are appended after all matched
                // ones.
                otherFeatures.add(it)
            }
        }
        otherFeatures.forEach {
            featuresList.add(
                OfferItem(
                    R.drawable.union,
                    it
                )
            )
        }
        // This is set synchronously through value, which LiveData only allows on the main thread.
        offers.value = featuresList
        // A null car or null provider list publishes an empty list.
        providers.value = car?.providers ?: ArrayList<ProviderModel>()
        fetchCarDetails()
    }

    override fun onCleared() {
        // Cancelling the job also discards callback results that arrive after the ViewModel is
        // cleared. Any later call to fetchCarDetails then launches nothing.
        job.cancel()
    }

    fun fetchCarDetails() {
        // The outer launch runs on the main dispatcher so that loading can be set through value.
        // The request itself is issued from a nested launch on the scope's IO dispatcher.
        scope.launch(Dispatchers.Main) {
            val sessionId = AppPrefs.Prefs.getSessionId()
            val providerId = car?.id ?: ""
            // The currency falls back to USD and the country code to an empty string when no
            // region is stored.
            val pairedCurrency = AppPrefs.Prefs.getRegion()?.currencyCode ?: "USD"
            val countryCode = AppPrefs.Prefs.getRegion()?.countryCode ?: ""
            loading.value = true
            scope.launch {
                val resultCallback = object : ResultCallback<CarDetailModel> {
                    override fun <T> onSuccess(result: T) {
                        scope.launch(Dispatchers.Main) {
                            if (result != null)
                                AppLogger.log("getCarSearchList = " + result)
                            // A result that is null, is not a CarDetailModel, or has an err other
                            // than false (null included) counts as a failure.
                            val value = result as? CarDetailModel
                            if (value == null || value.err != false) {
                                loading.value = false
                                errorState.value = true
                            } else {
                                carDetail.value = value
                                loading.value = false
                                errorState.value = false
                            }
                        }
                    }

                    override fun onError(code: Int, errorMessage: String) {
                        scope.launch(Dispatchers.Main) {
                            // Both outcomes clear `loading`.
                            loading.value = false
                            errorState.value = true
                        }
                    }

                }
                // The result arrives through resultCallback, and each of its methods relaunches on
                // the main dispatcher before touching LiveData.
                RetrofitRepository.dataManager
                    .getCarDetails(
                        carId ?: "",
                        sessionId,
                        providerId,
                        pairedCurrency,
                        countryCode,
                        resultCallback
                    )
            }
        }
    }

    /**
     * This uses value, so callers must be on the main thread.
     */
    fun setTabIndex(index: Int) {
        tabIndex.value = index
    }

}
