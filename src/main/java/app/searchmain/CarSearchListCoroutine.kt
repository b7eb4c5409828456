package app.searchmain

import com.teldetix.rentalcars.network.RetrofitRepository

/**
 * Starts one car search. The outcome arrives through CarListCallback, which keeps the search id
 * and searchIndex so that retries can repeat this search.
 */
suspend fun CarSearchListCoroutine(
    searchId: String,
    sid: String,
    getSort: Boolean,
    providerData: Boolean,
    includeOpaques: Boolean,
    includeFilters: Boolean,
    resultCount: Int,
    currency: String,
    countryCode: String,
    viewModel: SearchMainViewModel,
    searchIndex: Int
) {
    val result = CarListCallback(viewModel, searchId, searchIndex)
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
        result
    )
}
