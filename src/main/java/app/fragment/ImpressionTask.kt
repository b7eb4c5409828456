/*
 * Sends an ad impression by passing its URL to the repository's getImpression. The callback given
 * with it only logs the outcome: a fixed message on success, and just the error code on failure.
 */
package app.fragment

import app.logging.AppLogger
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import com.teldetix.rentalcars.ui.search.SearchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reports that the pop-up ad was shown by calling its impression URL. */
class ImpressionTask(
    private val url: String,
    private val viewModel: SearchViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RetrofitRepository.dataManager.getImpression(url, object : ResultCallback<Any> {
            override fun <T> onSuccess(result: T) {
                AppLogger.log("impression sent")
            }

            // The error message text is dropped; only the numeric code is logged.
            override fun onError(code: Int, message: String) {
                AppLogger.log("impression error $code")
            }
        })
    }
}
