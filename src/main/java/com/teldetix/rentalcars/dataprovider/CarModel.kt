/*
 * One car result with its price, provider count, cheapest provider, car details, agency, providers
 * and filter tags. It is Serializable, so each non-null nested model must be serializable as well.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class CarModel(
    val id: String?,
    val shareURL: String?,
    val displayTotalPrice: String?,
    val numProviders: String?,
    val cheapestProviderName: String?,
    val car: CarMainModel?,
    val agency: AgencyModel?,
    val providers: List<ProviderModel>?,
    val filter: CarFilterModel?
) : Serializable
