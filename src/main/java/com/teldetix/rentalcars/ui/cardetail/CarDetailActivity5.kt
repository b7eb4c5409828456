/*
 * Shows one rental car's deals, its pickup and dropoff locations, and a map of both points.
 * onCreate reads the car model, search id and completed flag from the intent, then builds the view
 * model and both adapters. It hands each view-model LiveData to an updater object, writes the
 * location texts and asks for the map; it also registers for EventBus events and network changes,
 * which onDestroy removes again. showDisplayItems sorts one group of provider displays into tab
 * indices, a navigation row and plain list rows. onProviderSelected opens a deal in a Chrome
 * custom tab, and CompletedData events turn the second tab on or off.
 */
package com.teldetix.rentalcars.ui.cardetail

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AppCompatActivity
import app.rendato.RendaToAdapter
import app.rendato.CarDealsUpdater
import app.rendato.CarDetailActionHandler
import app.rendato.CarDetailViewModel
import app.rendato.CarDetailViewModelFactory
import app.rendato.MarkerClickListener
import app.rendato.NetworkStateCallback
import app.rendato.OfferAdapter
import app.rendato.OfferListUpdater
import app.rendato.ProviderDisplaysUpdater
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.teldetix.rentalcars.R
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.CompletedData
import com.teldetix.rentalcars.dataprovider.KeyTabModel
import com.teldetix.rentalcars.dataprovider.ProviderDisplayModel
import com.teldetix.rentalcars.dataprovider.ProviderModel
import com.teldetix.rentalcars.dataprovider.RegionModel
import app.rental.AppPrefs
import app.rental.KeyTranslator
import app.binding.CarDetailBinding
import app.logging.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import app.searchmain.CarInterface
import app.json.JsonParser
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Activity showing the car detail
 *
 * @property binding
 * @property viewModel
 * @property rendaToAdapter adapter for deals list
 * @property carModel
 * @property searchId search id
 * @property displayItems list of deals
 * @property googleMap
 * @property payNowIndex display on pay now index
 * @property noOffersIndex display on pay at pickup index
 * @property networkCallback Callback for the network state (Wifi, Mobile data)
 * @property connectivityManager Manager for the network state (Wifi, Mobile data)
 */
class CarDetailActivity5 : AppCompatActivity(), CarInterface, OnMapReadyCallback
{
	// Assigned in onCreate, as are the two adapters; reading any of them before then throws
	// UninitializedPropertyAccessException.
	lateinit var binding: CarDetailBinding
	lateinit var viewModel: CarDetailViewModel
	lateinit var rendaToAdapter: RendaToAdapter

	// Null when the "data" extra is missing or is not a CarModel; code that reads it then falls
	// back to 0.0 coordinates or empty text.
	@JvmField var carModel: CarModel? = null
	var searchId = ""

	// The outer list is picked by showDisplayItems' index; each inner list mixes "tablist"
	// entries, "navigation" entries and ordinary deal rows.
	@JvmField var displayItems: List<List<ProviderDisplayModel>>? = null

	@JvmField var googleMap: GoogleMap? = null

	// Both come from tab providerDisplaysIndex values, and both are reset to 0 on each
	// showDisplayItems call; 0 is also used when a tab has no index.
	@JvmField var payNowIndex = 0
	@JvmField var noOffersIndex = 0
	@JvmField var navigationIndex = 0

	// Taken from the intent's "completed" extra, which defaults to true; the second tab is enabled
	// only when this is false.
	var completed = true

	var connectivityManager: ConnectivityManager? = null
	var networkCallback: NetworkStateCallback? = null

	lateinit var offerAdapter: OfferAdapter



	/**
	 * Shows the provider displays at the given index
	 *
	 * @param index index into the display items
	 */
	fun showDisplayItems(index: Int)
	{
		// Any exception is only printed, so the steps after the failing one are skipped, including
		// the update of the adapter and of loading.
		try
		{
			// These resets come before the scan, so a group with no "navigation" entry leaves the
			// row hidden and showAll false.
			rendaToAdapter.showAll = false
			binding.navigationView.visibility = GONE
			navigationIndex = 0

			payNowIndex = 0
			noOffersIndex = 0

			val list: MutableList<ProviderDisplayModel> = ArrayList()

			// A null displayItems gives an empty list and clears the adapter; an index out of
			// range throws and is caught below.
			val item = displayItems?.get(index)
			item?.let {
				AppLogger.log("displayitem logging = $item")

				for (i in item)
				{
					// Only entries that are neither "tablist" nor "navigation" reach the adapter
					// list.
					if (i.type == "tablist")
					{
						val tabs = i.tabs
						if (!tabs.isNullOrEmpty())
						{
							for (k in tabs)
							{
								// Any tab whose id is not "payNow" is treated as the no-offers
								// tab. The stepIndex rules agree with each other: a selected
								// payNow gives 0, and an unselected no-offers tab also gives 0.
								// With several tabs, the last one processed sets the final value.
								if (k.id == "payNow")
								{
									payNowIndex = k.providerDisplaysIndex ?: 0
									binding.payNowTitle.text = k.title ?: getString(R.string.offers)
									binding.payNowSubtitle.text = k.subtitle ?: getString(R.string.paynow)

									if (k.selected == true)
									{
										viewModel.stepIndex.value = 0
									}
									else
									{
										viewModel.stepIndex.value = 1
									}
								}
								else
								{
									noOffersIndex = k.providerDisplaysIndex ?: 0
									binding.noOffersTitle.text = k.title ?: getString(R.string.no_offers)
									binding.noOffersSubtitle.text = k.subtitle ?: getString(R.string.payatpick)

									if (k.selected == true)
									{
										viewModel.stepIndex.value = 1
									}
									else
									{
										viewModel.stepIndex.value = 0
									}
								}
							}
						}
					}

					else if (i.type == "navigation")
					{
						binding.navigationView.visibility = VISIBLE
						// The text is lowercased first, so the English phrases match before they
						// are swapped for translations. For example, "More deals from X" becomes
						// "more deals from x" with the phrase translated, and the provider name
						// stays lowercase.
						val provider = i.text?.lowercase()
							?.replace("show less", KeyTranslator.translate("show less"))
							?.replace("more deals from", KeyTranslator.translate("more deals from"))
						binding.navigationText.text = provider
						navigationIndex = i.providerDisplaysIndex ?: 0

						rendaToAdapter.showAll = true
					}
					else
					{
						list.add(i)
					}
				}
			}

			//update adapter list
			rendaToAdapter.displayList.clear()
			// Clearing and then adding replaces the whole list, and notifyDataSetChanged redraws
			// every row.
			rendaToAdapter.displayList.addAll(list)
			rendaToAdapter.notifyDataSetChanged()

			viewModel.loading.value = false
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}
	}

	override fun onCarSelected(car: CarModel?)
	{

	}

	/**
	 * Callback for the deal button in second tab
	 *
	 * @param provider current provide model
	 */
	override fun onProviderSelected(provider: ProviderModel?)
	{
		val mix = viewModel.mixpanel
		try
		{
			// Both events are tracked with the same empty property object.
			val props = JSONObject()
			mix.track("Clicked view deal", props)
			mix.track("Web page load", props)
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}

		// A null provider or url yields an empty string, and the tab still opens with an empty url
		// parameter.
		val url = provider?.url ?: ""
		var mainUrl = "https://connect.portal.example/book/car?url="

		var encodedurl = url
		try
		{
			// The deal URL is form-encoded so it fits inside one query parameter, e.g. "a b&c"
			// becomes "a+b%26c"; on failure the raw URL is used.
			encodedurl = URLEncoder.encode(url, "utf-8")
		}
		catch (e: UnsupportedEncodingException)
		{
			e.printStackTrace()
		}

		// The "region_obj" preference holds RegionModel JSON; if it is empty, the region is null
		// and countryCode stays empty.
		val selectedRegionJson = AppPrefs.sharedPref.getString("region_obj", "") ?: ""
		val selectedRegion = if (selectedRegionJson == "") null  else  JsonParser.fromJson(
			selectedRegionJson,
			RegionModel::class.java
		)

		// The "cluster_val" preference defaults to "4".
		val clusterValue = AppPrefs.sharedPref.getString("cluster_val", "4") ?: "4"
		var countryCode = ""
		if (selectedRegion != null)
		{
			countryCode = selectedRegion.countryCode ?: ""
		}

		// Only the deal URL is encoded; countryCode and cluster are appended as stored.
		mainUrl = "$mainUrl$encodedurl&countryCode=$countryCode&cluster=$clusterValue"

		AppLogger.log("mainurl = $mainUrl")

		//Opens Chrome custom tab
		val builder = CustomTabsIntent.Builder()
		// Asks the custom tab to show the page title.
		builder.setShowTitle(true)
		val customTabsIntent = builder.build()


		try
		{
			// Forcing the Chrome package means launchUrl throws when Chrome is absent; the
			// exception is printed and no page opens.
			customTabsIntent.intent.setPackage("com.android.chrome")
			customTabsIntent.launchUrl(this, Uri.parse(mainUrl))
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}
	}

	override fun onKeyTabSelected(key: KeyTabModel?)
	{

	}

	override fun onAdShown(adData: AdsData?)
	{

	}

	override fun onAdClicked(aditem: AdsData)
	{

	}

	override fun onRetryRequested()
	{

	}

	/**
	 * This will setup the initial Google Map
	 *
	 */
	@SuppressLint("PotentialBehaviorOverride")
	override fun onMapReady(googleMap: GoogleMap)
	{
		try
		{
			// Kept in the field so later code can reach the map after this callback.
			this.googleMap = googleMap

			// A missing location maps to 0.0, so a car with no agency data puts its marker at 0,0.
			val lat1 = carModel?.agency?.pickupLocation?.lat ?: 0.0
			val lng1 = carModel?.agency?.pickupLocation?.lon ?: 0.0

			val lat2 = carModel?.agency?.dropoffLocation?.lat ?: 0.0
			val lng2 = carModel?.agency?.dropoffLocation?.lon ?: 0.0

			val position1 = LatLng(lat1, lng1)
			val position2 = LatLng(lat2, lng2)

			// The listener gets both coordinate pairs and this activity.
			this@CarDetailActivity5.googleMap?.setOnMarkerClickListener(
				MarkerClickListener(lat1, lng1, lat2, lng2, this)
			)

			val icon = getDrawable(R.drawable.pick_marker)?.toBitmap()
			val marker1 = MarkerOptions().position(position1)
			if (icon != null)
			{
				marker1.icon(BitmapDescriptorFactory.fromBitmap(icon))
			}
			val pickMarker = this@CarDetailActivity5.googleMap?.addMarker(marker1)
			// The tags "pick" and "drop" tell the two markers apart.
			pickMarker?.tag = "pick"

			//this logic is to find zoom rectangle for map
			if (position1 != position2)
			{
				// LatLng compares by value, so the drop marker and the bounds are added only when
				// the coordinates differ. The camera then fits both points with zero padding.
				val zoomBuilder = LatLngBounds.Builder().include(position1)
				val icon2 = getDrawable(R.drawable.drop_marker)?.toBitmap()
				val marker2 = MarkerOptions().position(position2)
				if (icon2 != null)
				{
					marker2.icon(BitmapDescriptorFactory.fromBitmap(icon2))
				}
				val dropMarker = this@CarDetailActivity5.googleMap?.addMarker(marker2)
				dropMarker?.tag = "drop"
				zoomBuilder.include(position2)
				val bound = zoomBuilder.build()

				this@CarDetailActivity5.googleMap?.moveCamera(
					CameraUpdateFactory.newLatLngBounds(bound, 0)
				)
			}
			else
			{
				// When pickup and dropoff match, a single marker is shown and the camera only
				// re-centres without changing zoom.
				this@CarDetailActivity5.googleMap?.moveCamera(
					CameraUpdateFactory.newLatLng(
						position1
					)
				)
			}
		}
		catch (e: Exception)
		{
			e.printStackTrace()
		}
	}

	companion object
	{
		const val DEFAULT_OFFSET = 0
	}

	/**
	 * Callback for the onCreate, this will grab the required car model and locations
	 *
	 * @param savedInstanceState
	 */
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		val window: Window = this@CarDetailActivity5.window
		window.statusBarColor = getColor(R.color.bgcolor)

		//get the car details from intent data
		carModel = intent.getSerializableExtra("data") as? CarModel
		// An empty string is used when no search id was passed.
		searchId = intent.getStringExtra("search_id") ?: ""
		completed = intent.getBooleanExtra("completed", true)

		// This must run before any binding access below.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_car_detail)
		//get the intialized view model
		val viewModelFactory = CarDetailViewModelFactory(application, carModel, searchId)
		// The factory passes carModel and searchId in, and ViewModelProvider keeps the same
		// instance across configuration changes.
		viewModel = ViewModelProvider(this, viewModelFactory)[CarDetailViewModel::class.java]
		binding.setViewModel(viewModel)
		// Setting the lifecycle owner lets LiveData bound in the layout refresh the views.
		binding.lifecycleOwner = this

		// Car deals adapter
		rendaToAdapter = RendaToAdapter(this)
		binding.dealsList.adapter = rendaToAdapter

		//Second tab adapter
		offerAdapter = OfferAdapter()
		binding.tabList.adapter = offerAdapter

		//Observers
		viewModel.tabIndexView.observe(this, Observer(CarDetailActionHandler(this)::invoke))
		// Each updater gets this activity and runs on every value its LiveData emits while the
		// activity is started.
		viewModel.carDetailView.observe(this, Observer(ProviderDisplaysUpdater(this)::invoke))
		viewModel.offersView.observe(this, Observer(OfferListUpdater(this)::invoke))
		viewModel.providersView.observe(this, Observer(CarDealsUpdater(this)::invoke))

		// Set the car location
		val pickupLocation = carModel?.agency?.pickupLocation
		// Length of the bold location type part
		var pickupBoldLength = 0

		// The label is the translated location type with underscores changed to spaces, a capital
		// first letter and an optional airport code, which together form the bold part. The
		// address and city follow on separate lines. For example, "IN_TERMINAL" with code "LHR"
		// gives "In terminal (LHR)" with a bold length of 17, assuming the translation returns the
		// key unchanged.
		val pickupUpText = if (pickupLocation != null)
		{
			val base = pickupLocation.locType?.lowercase() ?: ""
			var slug = KeyTranslator.translate(base).replace(
				"_",
				" "
			).replaceFirstChar { it.uppercase() }
			val airportCode = pickupLocation.airportCode
			pickupBoldLength = slug.length
			if (!airportCode.isNullOrEmpty())
			{
				slug += " ($airportCode)"
				pickupBoldLength = slug.length
			}
			slug += "\n${pickupLocation.address ?: ""}\n${pickupLocation.city ?: ""}"
			slug
		}
		else
		{
			null
		}

		// Set the car location
		val pickup = pickupUpText ?: ""
		// When there is no pickup location, both the text and the bold length are empty, so the
		// span covers nothing.
		val from = SpannableStringBuilder(pickup)
		from.setSpan(
			StyleSpan(Typeface.BOLD),
			0,
			pickupBoldLength,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		binding.pickupText.text = from


		// Set the drop off
		val dropoffLocation = carModel?.agency?.dropoffLocation
		// Length of the bold location type part
		var dropoffBoldLength = 0
		// Dropoff text is built by the same rules as pickup, with its own bold length.
		val dropoffupText = dropoffLocation?.run {
			var slug = KeyTranslator.translate(locType?.lowercase() ?: "")
				.replace(
					"_",
					" "
				).replaceFirstChar { it.uppercase() }
			val airportCode = this.airportCode
			dropoffBoldLength = slug.length
			if (!airportCode.isNullOrEmpty())
			{
				slug += " ($airportCode)"
				dropoffBoldLength = slug.length
			}
			slug += "\n${address ?: ""}\n${city ?: ""}"
			slug
		}

		val dropOff = dropoffupText ?: ""
		val to = SpannableStringBuilder(dropOff)
		to.setSpan(
			StyleSpan(Typeface.BOLD),
			0,
			dropoffBoldLength,
			Spanned.SPAN_INCLUSIVE_INCLUSIVE
		)
		binding.dropoffText.text = to

		//Check if the pickup and dropoff are the same
		if (pickupUpText == dropoffupText)
		{
			// The composed texts are compared, so identical locations, or two missing ones, hide
			// the dropoff line.
			binding.dropoffText.visibility = GONE
		}
		else
		{
			binding.dropoffText.visibility = VISIBLE
		}
		val text = KeyTranslator.translate("Or similar")
		val carClass = carModel?.car?.carclass
		binding.carClassText.text = "$text $carClass"

		// getMapAsync later calls onMapReady on this activity.
		val mapFragment = supportFragmentManager.findFragmentById(
			R.id.mapfrag
		) as SupportMapFragment?

		mapFragment?.getMapAsync(this)

		//This will enable/disable the second tab UI
		viewModel.enabled.value = completed.not()

		//Start event-bus
		EventBus.getDefault().register(this)

		//Connectivity state change listener
		networkCallback = NetworkStateCallback(this)

		// Connectivity Setup
		connectivityManager =
			getSystemService(
				ConnectivityManager::class.java
			) as ConnectivityManager
		//This request is for listening to network changes like going offline or network type changes (Wifi to Mobile)
		val networkRequest = NetworkRequest.Builder().apply {
			// Internet capability is required, and a Wi-Fi or cellular transport satisfies the
			// request.
			addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
			addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
			addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
		}.build()
		// The callback registered here is removed in onDestroy.
		connectivityManager?.requestNetwork(
			networkRequest,
			networkCallback as ConnectivityManager.NetworkCallback
		)
	}

	/**
	 * Activity deconstructor
	 *
	 */
	override fun onDestroy()
	{
		// Unregistering before super.onDestroy stops events from reaching a destroyed activity.
		EventBus.getDefault().unregister(this)

		//Remove the network callback
		networkCallback?.also { connectivityManager?.unregisterNetworkCallback(it) }

		super.onDestroy()
	}

	/**
	 * Event triggered from bus session
	 *
	 * @param completedData
	 */
	@Subscribe
	fun onEvent(completedData: CompletedData)
	{
		AppLogger.log("completedData = $completedData")
		// This follows the same rule as onCreate: the second tab is enabled only while the search
		// is not completed.
		viewModel.enabled.value = !completedData.completed
	}
}
