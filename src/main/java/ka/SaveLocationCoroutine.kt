/*
 * A suspend function object that inserts one LocationListModel through the view model's
 * repository, with the insert running under NonCancellable.
 */
package ka

import com.teldetix.rentalcars.dataprovider.LocationListModel
import com.teldetix.rentalcars.ui.destination.DestinationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/** Saves a picked location to the recent list; the picker closes right after, so it is not cancelled. */
class SaveLocationCoroutine(
    private val viewModel: DestinationViewModel,
    private val location: LocationListModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the launching scope is cancelled during the insert, the insert still completes; the
        // cancellation only takes effect once withContext returns.
        withContext(NonCancellable) { viewModel.repository.insert(location) }
    }
}
