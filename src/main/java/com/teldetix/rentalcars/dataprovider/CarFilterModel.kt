/*
 * A car's nullable policy strings, Serializable because CarModel holds it.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class CarFilterModel(
    val policies: List<String?>?
) : Serializable
