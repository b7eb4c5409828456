/*
 * Runs one location search. An empty query only clears the searching flag. Any other query calls
 * getLocationList with the saved language (default en) and the region's country code. The callback
 * then posts the results, the empty-state flag and searching false.
 */
package ka

import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import com.teldetix.rentalcars.ui.destination.DestinationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Looks up the locations matching the query and posts them to the view model. */
class SearchCoroutine(
    private val query: String,
    private val viewModel: DestinationViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (query.isEmpty()) {
            // No request is made, and destinationsMutable and emptyState keep their previous
            // values.
            viewModel.searching.postValue(false)
            return
        }
        RetrofitRepository.dataManager.getLocationList(
            "car",
            AppPrefs.Prefs.getLanguage() ?: "en",
            query,
            AppPrefs.Prefs.getRegion()?.countryCode.orEmpty(),
            object : ResultCallback<List<LocationListModel>> {
                override fun <T> onSuccess(result: T) {
                    @Suppress("UNCHECKED_CAST")
                    val list = result as? List<LocationListModel>
                    viewModel.destinationsMutable.postValue(list)
                    viewModel.emptyState.postValue(list.isNullOrEmpty())
                    viewModel.searching.postValue(false)
                }

                override fun onError(code: Int, message: String) {
                    // An error shows the empty state but leaves the previous results in
                    // destinationsMutable.
                    viewModel.emptyState.postValue(true)
                    viewModel.searching.postValue(false)
                }
            })
    }
}
