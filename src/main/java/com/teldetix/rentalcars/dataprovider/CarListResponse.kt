/*
 * A search result set: cars, filter data, counts, share URL, search id and a completed flag, with
 * ErrorDetails on failure. The empty-map default of sortmap applies only when the constructor is
 * called without that argument.
 */
package com.teldetix.rentalcars.dataprovider

data class CarListResponse(
    val error: Boolean?,
    val shareURL: String?,
    val searchid: String?,
    val filterData: FilterModel?,
    val resultcount: Int?,
    // JSON object: sort key -> indices into carset.
    val sortmap: Any = emptyMap<String, List<Int>>(),
    val carset: List<CarModel>?,
    // JSON object: providerCode -> {horizontalUrl}.
    val agencyLogos: Any?,
    val completed: Boolean?,
    val showcount: String?,
    val errorDetails: ErrorDetails?
)
