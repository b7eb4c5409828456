/*
 * A car's passengers, bags, thumbnail, brand, class and features, Serializable as part of
 * CarModel.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class CarMainModel(
    val passengers: String?,
    val bags: String?,
    val thumb: String?,
    val brand: String?,
    val carclass: String?,
    val features: List<String>?,
    val showSpecialClassMessage: Boolean?
) : Serializable
