/*
 * Logs the outcome of an impression request on the main thread: the error message on failure or
 * the returned data on success. No view model state is changed.
 */
package app.searchmain

import app.logging.AppLogger
import com.teldetix.rentalcars.network.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImpressionCallback(private val viewModel: SearchMainViewModel) : ResultCallback<Any> {

    override fun onError(errorCode: Int, errorMessage: String) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            AppLogger.log("impressionres=$errorMessage")
        }
    }

    override fun <T> onSuccess(data: T) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            AppLogger.log("impressionres=$data")
        }
    }
}
