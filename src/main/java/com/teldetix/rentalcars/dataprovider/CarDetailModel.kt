/*
 * A detail result: an error flag, a status and provider displays grouped as a list of lists.
 */
package com.teldetix.rentalcars.dataprovider

data class CarDetailModel(
    val err: Boolean?,
    val status: String?,
    val providerDisplays: List<List<ProviderDisplayModel>>?
)
