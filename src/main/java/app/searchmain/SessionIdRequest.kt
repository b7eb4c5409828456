/*
 * Asks the repository for a session id using the stored label and the given country code;
 * SessionCallback receives the answer for the view model.
 */
package app.searchmain

import app.rental.AppPrefs
import com.teldetix.rentalcars.network.RetrofitRepository

suspend fun requestSessionId(viewModel: SearchMainViewModel, countryCode: String) {
    val result = SessionCallback(viewModel)
    // A missing label is sent as an empty string, never null.
    val label = AppPrefs.sharedPref.getString("label", "").orEmpty()
    RetrofitRepository.dataManager.getSessionId(label, countryCode, result)
}
