/*
 * Runs the car search results screen, showing results, key tabs and ads through a ViewModel and
 * reacting to list taps. onCreate builds the ViewModel from the "tabpos" extra, binds the layout,
 * and attaches a list adapter and a tab adapter that receive this activity as their CarInterface.
 * Five LiveData streams each feed a small updater object built with this activity. A network
 * callback is registered in onCreate and released in onDestroy. Ad taps open a custom tab, and ad
 * impressions are sent from the ViewModel's coroutine scope, both on a domain read from a stored
 * region.
 */
package com.teldetix.rentalcars.ui.searchmain

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import app.binding.ProfileListBinding
import app.json.JsonParser
import app.logging.AppLogger
import app.rental.AppPrefs
import app.rental.TopSpacingDecoration
import app.searchmain.CarExtraListUpdater
import app.searchmain.CarInterface
import app.searchmain.CarListAdapter
import app.searchmain.CarListUpdater
import app.searchmain.CarSecondaryListUpdater
import app.searchmain.ConnectivityCallback
import app.searchmain.ImpressionCoroutine
import app.searchmain.KeyTabAdapter
import app.searchmain.KeyTabListUpdater
import app.searchmain.MenuItemHandler
import app.searchmain.SearchMainViewModel
import app.searchmain.ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.FilterModel
import com.teldetix.rentalcars.dataprovider.KeyTabModel
import com.teldetix.rentalcars.dataprovider.ProviderModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchMainActivity5 : AppCompatActivity(), CarInterface {
    /**
     * Read from the launching intent in onCreate and handed to the ViewModel factory.
     */
    private var tabPos: Int = 0
    lateinit var binding: ProfileListBinding
    lateinit var viewModel: SearchMainViewModel

    lateinit var resultsAdapter: CarListAdapter
    lateinit var keyTabAdapter: KeyTabAdapter

    private var connectivityManager: ConnectivityManager? = null

    private var networkCallback: ConnectivityCallback? = null
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Any other result code, or a missing or mistyped
     * "filterData" extra, leaves the current filter unchanged.
     */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // The filter screen answers with code 100 and the chosen filters, which narrow the list.
        val chosen = result.data?.getSerializableExtra("filterData") as? FilterModel
        if (result.resultCode == 100 && chosen != null) {
            viewModel.filterModel = chosen
            viewModel.filterlist()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bgcolor)

        tabPos = intent.getIntExtra("tabpos", 0)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_main)
        // ViewModelProvider only uses the factory when no ViewModel exists yet for this activity,
        // so a configuration change keeps the original tab's ViewModel.
        val factory = ViewModelFactory(application, tabPos)
        viewModel = ViewModelProvider(this, factory).get(SearchMainViewModel::class.java)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        // Request an internet-capable network over Wi-Fi or cellular
        val networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build()
        // Kept in a field so onDestroy can unregister this same instance.
        networkCallback = ConnectivityCallback(this)

        val manager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager = manager
        manager.requestNetwork(networkRequest, networkCallback as ConnectivityManager.NetworkCallback)

        resultsAdapter = CarListAdapter(this, this)
        binding.recyclerView.adapter = resultsAdapter

        binding.recyclerView.addItemDecoration(TopSpacingDecoration())

        keyTabAdapter = KeyTabAdapter(this)
        binding.secondRecyclerView.adapter = keyTabAdapter

        // The observers are bound to this activity's lifecycle and are removed when it is
        // destroyed.
        viewModel.count.observe(this, Observer(MenuItemHandler(this)::invoke))

        viewModel.carModels.observe(this, Observer(CarListUpdater(this)::invoke))

        viewModel.keyTabs.observe(this, Observer(KeyTabListUpdater(this)::invoke))

        viewModel.selectedIds.observe(this, Observer(CarSecondaryListUpdater(this)::invoke))

        viewModel.ads.observe(this, Observer(CarExtraListUpdater(this)::invoke))


    }

    override fun onDestroy() {
        super.onDestroy()
        // The local copy allows a smart cast of the mutable field. Nothing is unregistered if the
        // callback was never created.
        val callback = networkCallback
        if (callback != null) {
            connectivityManager?.unregisterNetworkCallback(callback)
        }
    }

    /**
     * Analytics runs first inside its own try, so a tracking failure cannot stop the detail screen
     * from opening.
     */
    override fun onCarSelected(car: CarModel?) {
        try {
            val props = JSONObject()
            viewModel.mixpanel.track("clicked on car card", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val intent = Intent(this, CarDetailActivity5::class.java)
        intent.putExtra("data", car)
        intent.putExtra("completed", viewModel.hasPendingAds)
        intent.putExtra("search_id", viewModel.lastRegionCode)
        startActivity(intent)

    }

    override fun onProviderSelected(provider: ProviderModel?) {

    }

    /**
     * With Android's JSONObject, putting a null currency removes the key rather than storing null.
     */
    override fun onAdShown(aditem: AdsData) {

        try {
            val props = JSONObject()
            props.put("ad_currency", aditem.cpcEstimate?.currency)
            viewModel.mixpanel.track("Ad Impression", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val impressionUrl = aditem.impressionUrl

        AppLogger.log("impressionurl = $impressionUrl")

        var regionobj: RegionModel? = null
        // An empty stored string means no region, and parsing is skipped.
        val obj = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
        if (obj != "") regionobj = JsonParser.fromJson(obj, RegionModel::class.java)

        if (regionobj != null && impressionUrl != null) {

            try {

                val searchUrl = (regionobj.fullDomainName ?: "") + impressionUrl
                // Launched on the ViewModel's scope, so this call returns without waiting for the
                // request.
                viewModel.coroutineScope.launch {
                    ImpressionCoroutine(viewModel, searchUrl)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two separate try blocks keep a failure in the first events from dropping the "Clicked Ad"
     * event.
     */
    override fun onAdClicked(aditem: AdsData?) {

        try {
            val props = JSONObject()
            viewModel.mixpanel.track("Clicked search view deal", props)

            viewModel.mixpanel.track("Web page load", props)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val props = JSONObject()
            props.put("ad_currency", aditem?.cpcEstimate?.currency)
            viewModel.mixpanel.track("Clicked Ad", props)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var regionobj: RegionModel? = null
        val obj = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
        if (obj != "") regionobj = JsonParser.fromJson(obj, RegionModel::class.java)

        // Fall back to the default domain and always open it over HTTPS
        val domain =
            (regionobj?.fullDomainName ?: "http://www.kayak.com/").replace("http://", "https://")

        // A null ad or deep link opens the bare domain.
        val deeplink = aditem?.deepLink ?: ""
        val fulllink = domain + deeplink

        val builder = CustomTabsIntent.Builder()
        builder.setShowTitle(true)
        val customTabsIntent = builder.build()

        try {
            // Pinning the package means the tab opens only in that browser. If launching throws,
            // the error is printed and no page opens.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(this, Uri.parse(fulllink))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A null posArray becomes an empty list. It is stored both as a plain field and in the
     * LiveData, and the LiveData's setValue must run on the main thread.
     */
    override fun onKeyTabSelected(data: KeyTabModel) {

        val alist = data.posArray ?: emptyList()

        viewModel.selectedFilterIds = alist
        viewModel.selectedIdsLive.setValue(alist)

        // The search restarts only while hasPendingAds is true. Otherwise, only the selection
        // changes.
        if (viewModel.hasPendingAds) {
            viewModel.restartCarSearch()
        }

    }

    /**
     * This shows an info dialog whose OK button just closes it. It does not start another request.
     */
    override fun onRetryRequested() {

        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle("")
        builder.setMessage(getString(R.string.infoalert))
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()

    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
