/*
 * View and Context helpers: Coil image loading with a loading-state callback, visibility and
 * colour shortcuts, and a one-time region setup. The region setup takes a two-letter country code
 * from the SIM or the network and matches it against a bundled country list. It narrows that
 * entry's languages to the device language or English, then stores it as JSON under "region_obj".
 * A missing match or any failure stores a default region instead.
 */
package app.rental

import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.json.fromJson
import app.logging.AppLogger
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldetix.rentalcars.dataprovider.RegionModel
import java.io.IOException
import java.util.Locale

/**
 * Loads an image, SVG included, into this view with a loader built just for this call, and reports
 * progress through onLoading.
 */
fun AppCompatImageView.loadSvg(
    context: Context,
    url: String,
    onLoading: (Boolean) -> Unit
) {

    AppLogger.showLog("svgurl = $url")
    // onLoading gets true before loading starts, and false once it succeeds, fails or is cancelled.
    onLoading.invoke(true)
    // A fresh loader per call, with SVG support; cached images are reused regardless of HTTP cache
    // headers.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(SvgDecoder.Factory()) }
        .respectCacheHeaders(false)
        .build()
    val request = ImageRequest.Builder(context)
        .listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {
                onLoading.invoke(false)
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                onLoading.invoke(false)
            }

            // Left empty because onLoading(true) is already sent before the request is enqueued.
            override fun onStart(request: ImageRequest) {

            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onLoading.invoke(false)
            }
        })
        .data(url)
        .decoderFactory(ImageDecoderFactory())
        .target(this)
        .build()
    // enqueue returns at once; the listener reports the outcome later on.
    imageLoader.enqueue(request)
}

fun ImageView.loadImage(
    url: String
) {

    AppLogger.showLog("svgurl = $url")
    // Uses the context's shared loader, unlike loadSvg, and gives no loading callback.
    val imageLoader = this.context.imageLoader
    val request = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .build()
    imageLoader.enqueue(request)
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Runs only when no region is stored yet; a stored "region_obj" is never recomputed here.
 */
fun Context.setRegionVal() {
    // A missing value reads as an empty string, which counts as "no region stored".
    val regionString: String = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
    var regionObj: RegionModel? = if (regionString != "") {
        regionString.fromJson(
            RegionModel::class.java
        )
    } else null

    // This also runs when the stored JSON parses to null.
    if (regionObj == null) {
        // This stays empty when no source gives a two-letter code; then only a list entry with an
        // empty code could match.
        var countryCodeValue = ""
        try {
            val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // Get device country/region
            val simCountry: String? = telephonyManager.simCountryIso
            // The SIM country wins; the network country is tried only when the SIM gives no
            // two-letter code and the phone is not CDMA.
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                countryCodeValue = simCountry.lowercase()
            } else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // Device is not CDMA
                val networkCountry = telephonyManager.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    countryCodeValue = networkCountry.lowercase()
                }
            }
        } catch (e: Exception) {
        }

        // Any telephony failure above leaves countryCodeValue empty.
        AppLogger.showLog("countryCodeValue +*= $countryCodeValue")

        // try to get language from device
        var langSupported = false
        // Only the language part of the default locale, such as "de", is compared with
        // supportedLanguages.
        var lang = Locale.getDefault().language
        // Lazy, so the default region is only built when no entry matches or reading fails.
        val defaultRegion = lazy(DefaultRegionProvider(countryCodeValue))
        try {
            val json: String? = try {
                val inputStream = assets.open("kayak_countries.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                String(buffer, charset("UTF-8"))
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

            val regionListType = object : TypeToken<List<RegionModel>>() {}.type
            // A missing asset gives null json, which makes this assignment throw so the outer
            // catch stores the default region.
            val regionsList: List<RegionModel> = Gson().fromJson<List<RegionModel>>(
                json,
                regionListType
            )

            for (i in regionsList.indices) {
                // The match ignores case on both sides; an entry with a null countryCode never
                // matches.
                if (regionsList[i].countryCode?.lowercase() == countryCodeValue.lowercase()) {
                    val languagesList: List<String>? = regionsList[i].supportedLanguages
                    // Keeps only the device language if supported, else English: "de" with
                    // ["de","fr"] gives ["de"], with ["fr"] gives ["en"].
                    langSupported = languagesList != null && languagesList.contains(lang)
                    if (langSupported) {
                        regionsList[i].supportedLanguages = listOf(lang)
                    } else {
                        regionsList[i].supportedLanguages = listOf("en")
                    }
                    // The matched entry is marked as having ads and records the detected code
                    // before it is stored.
                    regionsList[i].adsAvailability = true
                    regionsList[i].userCountryCode = countryCodeValue
                    regionObj = regionsList[i]


                    // The first matching entry wins.
                    break
                }
            }
            if (regionObj == null) {
                regionObj = defaultRegion.value
            }
            regionObj?.let {
                val regionJson = Gson().toJson(it)
                AppPrefs.editor.putString("region_obj", regionJson)
                // apply saves in the background and returns at once.
                AppPrefs.editor.apply()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure while reading or parsing still stores the default region.
            val fallbackRegion = defaultRegion.value
            val regionStr = Gson().toJson(fallbackRegion)
            AppPrefs.editor.putString("region_obj", regionStr)
            AppPrefs.editor.apply()
        }
    }
}

/**
 * id is a colour resource, resolved against this view's context so themed colours apply.
 */
fun TextView.setTextColorRes(id: Int) {
    this.setTextColor(ContextCompat.getColor(context, id))
}
