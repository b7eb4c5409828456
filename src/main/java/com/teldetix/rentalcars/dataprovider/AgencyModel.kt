/*
 * A provider code with its pick-up and drop-off LocationModel, Serializable because CarModel holds
 * it.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class AgencyModel(
    val providerCode: String?,
    val pickupLocation: LocationModel?,
    val dropoffLocation: LocationModel?
) : Serializable
