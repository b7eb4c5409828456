/*
 * Range filter values with their formatted labels and average price; selectedVal and
 * selectedValMax are the mutable selections.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class CountClassModel(
    val values: List<Int>?,
    var selectedVal: Int?,
    var selectedValMax: Int?,
    val formattedValues: List<String>?,
    val formattedAveragePrice: String?
) : Serializable
