/*
 * A key paired with a nullable list of integer positions.
 */
package com.teldetix.rentalcars.dataprovider

data class KeyTabModel(
    val key: String?,
    val posArray: List<Int>?
)
