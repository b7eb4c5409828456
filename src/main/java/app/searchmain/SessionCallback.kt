/*
 * Handles the reply to a session request on the main thread. loadingLive is cleared on either
 * outcome. For a SessionResponse, its sid is saved under "session_id" and then
 * getCarSearchInitialise starts the search.
 */
package app.searchmain

import app.rental.AppPrefs
import com.teldetix.rentalcars.dataprovider.SessionResponse
import com.teldetix.rentalcars.network.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionCallback(private val viewModel: SearchMainViewModel) : ResultCallback<SessionResponse> {

    override fun onError(errorCode: Int, errorMessage: String) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            viewModel.loadingLive.value = false
        }
    }

    override fun <T> onSuccess(data: T) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            viewModel.loadingLive.value = false

            (data as? SessionResponse)?.let {
                val sessionId = it.sid

                AppPrefs.editor.putString("session_id", sessionId)
                AppPrefs.editor.apply()

                viewModel.getCarSearchInitialise()
            }
        }
    }
}
