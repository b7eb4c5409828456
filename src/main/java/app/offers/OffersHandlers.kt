/*
 * Logic for the offers tab, kept as standalone lambdas that each hold the fragment. A load job
 * fetches the offers once, then again for every trip-type event the tab emitter sends. The
 * card-tap handler sends those events through the same emitter. The two list observers overwrite
 * their adapter's rows and then call showEmptyState, which reads both adapters. So the no-offers
 * view hides as soon as either list has rows.
 */
package app.offers

import android.view.View
import app.logging.AppLogger
import app.rental.ConsumableEvent
import com.teldetix.rentalcars.dataprovider.AdsData
import com.teldetix.rentalcars.dataprovider.CompareToItemsItem
import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import com.teldetix.rentalcars.ui.offer.OffersViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The offers tab's load job: loads the offers, then reloads them for each trip type the Search tab emits. */
class LoadOffersCoroutine(private val fragment: OffersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.loadAllOffers()
        // collect suspends while events keep arriving, so the reload loop lasts as long as the
        // flow or this job's scope; with no emitter only the first load runs.
        fragment.tabPosEmitter?.events?.collect { event ->
            if (event is MessageEvent.TabPos) {
                // A null tab position becomes index 0 before reloading.
                fragment.viewModel.locationIndex = event.tabPos ?: 0
                fragment.viewModel.loadAllOffers()
            }
        }
    }
}

/** Sends a shown ad's impression (a GET on its URL); the answer is only logged. */
class ImpressionTask(private val url: String, private val viewModel: OffersViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetrofitRepository.dataManager.getImpression(url, object : ResultCallback<Any> {
            override fun <T> onSuccess(result: T) = AppLogger.log("impressionres=$result")
            override fun onError(code: Int, message: String) = AppLogger.log("impressionres=$message")
        })
    }
}

/** A native ad tapped: opens its deep link and tracks the click. */
class AdClickLambda(private val fragment: OffersFragment) : (AdsData, Int) -> Unit {
    override fun invoke(ad: AdsData, position: Int) {
        // A missing deep link is passed on as an empty string.
        fragment.viewModel.openPage(ad.deepLink ?: "")
        try {
            // Tracking runs after the page is opened; any exception from building or sending the
            // event is printed, not rethrown, so the tap itself never fails.
            fragment.mixpanel.track("Clicked Ad", JSONObject().put("ad_currency", ad.cpcEstimate?.currency))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** The card taps (1, 2 or 3) go to the Search tab's trip type through the tab emitter. */
class IntStateHandler(private val fragment: OffersFragment) : (ConsumableEvent<Int>?) -> Unit {
    override fun invoke(event: ConsumableEvent<Int>?) {
        // Only a non-null value returned by consume is emitted, wrapped as a TabPos event;
        // otherwise nothing is sent.
        event?.consume()?.let { fragment.tabPosEmitter?.emitTabPos(MessageEvent.TabPos(it)) }
    }
}

/** Fills the native ads list; the "no offers" view shows while both lists are empty. */
class NativeAdsHandler(private val fragment: OffersFragment) : (ConsumableEvent<List<AdsData>?>?) -> Unit {
    override fun invoke(event: ConsumableEvent<List<AdsData>?>?) {
        // Reading the lazy value creates the adapter on first use.
        val adapter = fragment.nativeAdsAdapterLazy.value as NativeAdsAdapter
        adapter.items.clear()
        // A null event or a null list leaves the adapter empty.
        adapter.items.addAll(event?.value.orEmpty())
        adapter.notifyDataSetChanged()
        showEmptyState(fragment)
    }
}

/** Fills the compare ads list. */
class CompareItemsHandler(private val fragment: OffersFragment) : (ConsumableEvent<List<CompareToItemsItem>>?) -> Unit {
    override fun invoke(event: ConsumableEvent<List<CompareToItemsItem>>?) {
        val adapter = fragment.compareAdsAdapterLazy.value as CompareAdsAdapter
        adapter.items.clear()
        adapter.items.addAll(event?.value.orEmpty())
        adapter.notifyDataSetChanged()
        showEmptyState(fragment)
    }
}

/**
 * A null binding, when there is no view, skips the visibility update without error.
 */
private fun showEmptyState(fragment: OffersFragment) {
    val empty = (fragment.nativeAdsAdapterLazy.value as NativeAdsAdapter).items.isEmpty() &&
        (fragment.compareAdsAdapterLazy.value as CompareAdsAdapter).items.isEmpty()
    fragment.binding?.llNoOffers?.visibility = if (empty) View.VISIBLE else View.GONE
}
