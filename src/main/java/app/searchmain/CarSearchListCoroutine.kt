package app.searchmain

import com.teldetix.rentalcars.network.RetrofitRepository

/**
 * Starts one car search. The outcome arrives through CarListCallback, which keeps the pickup code
 * and searchIndex so that retries can repeat this search.
 */
suspend fun CarSearchListCoroutine(
    pickupLocationCode: String,
    dropLocationCode: String,
    isDropSameLocation: Boolean,
    isSingleCountryDrop: Boolean,
    isDriverResideFlag: Boolean,
    isSourceAirportFlag: Boolean,
    driverAgeParam: Int,
    currency: String,
    languageCode: String,
    viewModel: SearchMainViewModel,
    searchIndex: Int
) {
    val result = CarListCallback(viewModel, pickupLocationCode, searchIndex)
    RetrofitRepository.dataManager.getCarSearchList(
        pickupLocationCode,
        dropLocationCode,
        isDropSameLocation,
        isSingleCountryDrop,
        isDriverResideFlag,
        isSourceAirportFlag,
        driverAgeParam,
        currency,
        languageCode,
        result
    )
}
