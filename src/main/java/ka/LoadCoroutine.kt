/*
 * A suspend function object that collects the repository's recentLocations flow until its scope is
 * cancelled or the flow ends. It wraps each emission in a ConsumableEvent and sets it on
 * recentMutable.
 */
package ka

import app.rental.ConsumableEvent
import com.teldetix.rentalcars.ui.destination.DestinationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the view model's recent list in step with the locations saved in the database. */
class LoadCoroutine(private val viewModel: DestinationViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection suspends here, so nothing after this line would run while the flow stays
        // open.
        viewModel.repository.recentLocations.collect { viewModel.recentMutable.value = ConsumableEvent(it) }
    }
}
