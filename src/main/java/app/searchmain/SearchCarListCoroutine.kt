/*
 * Requests one page of car search results and turns the callback into view model updates on the
 * main thread. A successful CarListResponse sets the view model's ids, filter data, page size,
 * sort tabs and car list, and saves agency logos to shared preferences. It then either schedules
 * another request through mainHandler or posts CompletedData on EventBus. viewModel.dateRetryCount
 * is one retry counter shared by the page-size retry and the polling on both the success and the
 * error path. Failures only schedule polling, and only while hasPendingAds is false.
 */
package app.searchmain

import com.google.gson.Gson
import com.teldetix.rentalcars.dataprovider.CarListResponse
import com.teldetix.rentalcars.dataprovider.CompletedData
import com.teldetix.rentalcars.network.ResultCallback
import com.teldetix.rentalcars.network.RetrofitRepository
import app.rental.AppPrefs
import org.greenrobot.eventbus.EventBus
import app.logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SearchCarListCoroutine {
    /**
     * Results are handled in a coroutine launched in viewModel.coroutineScope on Main, so they can
     * be applied after this function has returned.
     */
    suspend fun getCarSearchList(
        searchId: String,
        sid: String,
        getSort: Boolean,
        providerData: Boolean,
        includeOpaques: Boolean,
        includeFilters: Boolean,
        resultCount: Int,
        currency: String,
        countryCode: String,
        viewModel: SearchMainViewModel
    ) {
        RetrofitRepository.dataManager.getCarSearchList(
            searchId,
            sid,
            getSort,
            providerData,
            includeOpaques,
            includeFilters,
            resultCount,
            currency,
            countryCode,
            object : ResultCallback<CarListResponse> {
                // The result arrives in response and is only used when it is a CarListResponse.
                // Work moves to Main because LiveData.setValue must run on the main thread.
                override fun <T> onSuccess(response: T) {
                    viewModel.coroutineScope.launch(Dispatchers.Main) {
                                // Loading is cleared first for every result, including a null or
                                // non-CarListResponse one, which is otherwise ignored.
                                viewModel.loadingLive.setValue(false)
                        if (response != null) {
                                    AppLogger.log(
                                        "getCarSearchList = $response"
                                    )
                            if (response is CarListResponse) {
                            // A null error flag also fails this test and goes to the error branch
                            // below.
                            if (response.error == false) {
                                viewModel.lastSearchId = response.shareURL
                                viewModel.lastRegionCode = response.searchid
                                viewModel.filterModel = response.filterData

                                // A missing resultcount falls back to 30. A page size other than
                                // resultCount triggers the retry below.
                                val pageSize =
                                    if (null != response.resultcount) (response.resultcount) else 30

                                viewModel.pageSize = pageSize

                                viewModel.buildKeyTabs(response.sortmap)

                                // The car set replaces the LiveData value outright, so each poll
                                // shows the latest full result rather than adding to it.
                                val cars = response.carset
                                viewModel.carModelsLive.setValue(cars)
                                val json = Gson()
                                // Agency logos are serialised with Gson and saved under
                                // agencylogo_obj, a different key from the region_obj that the
                                // card adapter reads.
                                val str = json.toJson(response.agencyLogos)
                                AppPrefs.editor
                                    .putString("agencylogo_obj", str)
                                AppPrefs.editor.apply()
                                // The completed flag is stored in hasPendingAds, and a missing
                                // flag counts as false; the branches below treat true as a
                                // finished search.
                                viewModel.hasPendingAds = response.completed ?: false

                                        // the server returned another result count than requested
                                        if (viewModel.pageSize != resultCount) {
                                            // Up to three such retries run, each two seconds later
                                            // through startCarSearchLoading, and earlier polling
                                            // may already have used them up because the counter is
                                            // shared. Example: a request for 50 that keeps
                                            // returning a resultcount of 30 retries at counts 0, 1
                                            // and 2, then posts CompletedData at count 3.
                                            if (viewModel.dateRetryCount < 3) {
                                                viewModel.dateRetryCount = viewModel.dateRetryCount + 1
                                                viewModel.loadingLive.setValue(true)
                                                viewModel.mainHandler.postDelayed(
                                                    {
                                                        viewModel.startCarSearchLoading(
                                                            searchId,
                                                            resultCount
                                                        )
                                                    },
                                                    2000
                                                )
                                            } else {
                                                EventBus.getDefault().post(
                                                    CompletedData(
                                                        true
                                                    )
                                                )
                                            }
                                        }



                                // An unfinished search is requested again with startCarSearch
                                // after four seconds. An empty list polls only while
                                // dateRetryCount is below ten, while a non-empty list keeps
                                // polling without raising the counter. This runs independently of
                                // the page-size check, so one response can schedule both requests.
                                if (!viewModel.hasPendingAds) {
                                    if ((if (viewModel.carModelsLive
                                            .value
                                            .orEmpty()
                                            .isEmpty()
                                        ) true
                                        else false)
                                    ) {
                                        if (viewModel.dateRetryCount < 10) {
                                            viewModel.dateRetryCount = viewModel.dateRetryCount + 1

                                            viewModel.loadingLive.setValue(true)
                                            viewModel.mainHandler.postDelayed(
                                                {
                                                    viewModel.startCarSearch(
                                                        searchId
                                                    )
                                                },
                                                4000
                                            )
                                        }
                                    } else {
                                        viewModel.mainHandler.postDelayed(
                                            {
                                                viewModel.startCarSearch(
                                                    searchId
                                                )
                                            },
                                            4000
                                        )
                                    }
                                } else {
                                    // A completed search stops polling and announces itself with
                                    // CompletedData(true).
                                    EventBus.getDefault().post(CompletedData(true))
                                }
                            } else {
                                        // Error id 30 restarts through loadInitialData; any other
                                        // error, including one without details, marks the search
                                        // as finished and posts CompletedData.
                                        if (null != response.errorDetails && null != response.errorDetails.id && response.errorDetails.id == 30) {
                                            viewModel.loadInitialData()
                                } else {
                                            viewModel.hasPendingAds = true
                                            EventBus.getDefault().post(CompletedData(true))
                                }
                            }
                            }
                        }
                    }
                }

                // Failures clear loading and apply the success path's polling rules to the
                // hasPendingAds value and car list left by earlier responses.
                override fun onError(errorCode: Int, errorMessage: String) {
                    viewModel.coroutineScope.launch(Dispatchers.Main) {
                                viewModel.loadingLive.setValue(false)
                        // Once a response has set hasPendingAds to true, errors schedule nothing
                        // more.
                        if (!viewModel.hasPendingAds) {
                            if (if (viewModel.carModelsLive
                                    .value.orEmpty()
                                    .isEmpty()
                            ) true
                            else false
                            ) {
                                // After the counter reaches ten with an empty list, nothing is
                                // scheduled and no CompletedData is posted.
                                if (viewModel.dateRetryCount < 10) {
                                    viewModel.dateRetryCount = viewModel.dateRetryCount + 1

                                    viewModel.loadingLive.setValue(true)
                                    viewModel.mainHandler.postDelayed(
                                        {
                                            viewModel.startCarSearch(
                                                searchId
                                            )
                                        },
                                        4000
                                    )
                                }
                            } else {
                                viewModel.mainHandler.postDelayed(
                                    {
                                        viewModel.startCarSearch(
                                            searchId
                                        )
                                    },
                                    4000
                                )
                            }
                        }
                    }
                }
            })
    }
}
