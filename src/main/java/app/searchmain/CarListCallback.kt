/*
 * Handles the result of one car search request on the main thread. It updates live values and
 * counters on SearchMainViewModel and schedules follow-up work through its mainHandler. On both
 * outcomes, while no pending ads are flagged, it can repeat the search after 2 seconds until
 * pageNumber reaches 3. If no cars are shown, it also queues a ViewModelRetryTask after 4 seconds
 * until dateRetryCount reaches 10. Completion is announced by posting CompletedData(true) on the
 * default EventBus.
 */
package app.searchmain

import app.logging.AppLogger
import app.rental.AppPrefs
import com.google.gson.Gson
import com.teldetix.rentalcars.dataprovider.CarListResponse
import com.teldetix.rentalcars.dataprovider.CompletedData
import com.teldetix.rentalcars.network.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * searchId and searchIndex are passed back unchanged whenever the search is repeated or retried.
 */
class CarListCallback(
    private val viewModel: SearchMainViewModel,
    private val searchId: String,
    private val searchIndex: Int
) : ResultCallback<CarListResponse> {

    override fun onError(errorCode: Int, errorMessage: String) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            // This is cleared before any other check, so the searching state ends even when
            // nothing else is done.
            viewModel.searchingLive.value = false

            // Once hasPendingAds is true, an error only clears searchingLive and schedules
            // nothing.
            if (!viewModel.hasPendingAds) {
                val showLoading = viewModel.carModelsLive.value.orEmpty().isEmpty()
                if (showLoading) {
                    // The limit is shared with onSuccess. Counts 0 to 9 allow ten retries in all;
                    // at 10, loadingLive is not set and nothing is queued.
                    if (viewModel.dateRetryCount < 10) {
                        viewModel.loadingLive.value = true
                        viewModel.dateRetryCount++
                        viewModel.mainHandler.postDelayed(
                            ViewModelRetryTask(viewModel, searchId, 1),
                            4000L
                        )
                    }
                } else {
                    // When cars are already shown, setting this flag makes later errors stop at
                    // the check above, and completion is signalled.
                    viewModel.hasPendingAds = true
                    EventBus.getDefault().post(CompletedData(true))
                }

                // The same page is requested again after 2 seconds. pageNumber counts these
                // requests with the page loads, so there are at most three.
                if (viewModel.pageNumber < 3) {
                    viewModel.pageNumber++
                    viewModel.mainHandler.postDelayed({
                        viewModel.startCarSearchLoading(searchId, searchIndex)
                    }, 2000L)
                }
            }
        }
    }

    override fun <T> onSuccess(data: T) {
        viewModel.coroutineScope.launch(Dispatchers.Main) {
            viewModel.searchingLive.value = false

            // Null or wrongly typed data ends here, with only searchingLive changed.
            data ?: return@launch

            AppLogger.log("getCarSearchList = $data")

            if (data !is CarListResponse) return@launch

            if (data.error == false) {
                viewModel.lastSearchId = data.shareURL
                viewModel.lastRegionCode = data.searchid
                viewModel.filterModel = data.filterData

                // If resultcount is missing, the page size falls back to 30.
                viewModel.pageSize = data.resultcount ?: 30

                viewModel.buildKeyTabs(data.sortmap)

                viewModel.carModelsLive.value = data.carset

                // The agency logos are stored as a JSON string under "agencylogo_obj".
                Gson().toJson(data.agencyLogos).let {
                    AppPrefs.editor.putString("agencylogo_obj", it)
                    AppPrefs.editor.apply()
                }

                // If completed is missing, it counts as false, so the retry or delayed-task branch
                // below runs.
                viewModel.hasPendingAds = data.completed ?: false

                // A showcount that is null or not numeric gives null, which never equals pageSize.
                // For example, "30" with pageSize 30 repeats the request, but "12" does not.
                val isIncompleteData =
                    data.showcount?.toIntOrNull() == viewModel.pageSize

                if (isIncompleteData) {
                    if (viewModel.pageNumber < 3) {
                        viewModel.pageNumber++
                        viewModel.mainHandler.postDelayed({
                            viewModel.startCarSearchLoading(searchId, searchIndex)
                        }, 2000L)
                    }
                }

                if (!viewModel.hasPendingAds) {
                    val showLoading = viewModel.carModelsLive.value.orEmpty().isEmpty()
                    if (showLoading) {
                        if (viewModel.dateRetryCount < 10) {
                            viewModel.loadingLive.value = true
                            viewModel.dateRetryCount++
                            viewModel.mainHandler.postDelayed(
                                ViewModelRetryTask(viewModel, searchId, 2),
                                4000L
                            )
                        }
                    } else {
                        // With cars shown, a ViewModelDelayedTask is queued instead; it does not
                        // use up dateRetryCount.
                        viewModel.mainHandler.postDelayed(
                            ViewModelDelayedTask(viewModel, searchId, 2),
                            4000L
                        )
                    }
                } else {
                    EventBus.getDefault().post(CompletedData(true))
                }

            } else {
                // Error id 30 reloads the initial data. Any other error marks pending ads and
                // signals completion, just as onError does when cars are shown.
                if (data.errorDetails?.id == 30) {
                    viewModel.loadInitialData()
                } else {
                    viewModel.hasPendingAds = true
                    EventBus.getDefault().post(CompletedData(true))
                }
            }
        }
    }
}
