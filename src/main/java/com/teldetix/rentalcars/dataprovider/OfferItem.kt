/*
 * Pairs an optional Int icon with an optional name in a Serializable value.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class OfferItem(
    val icon: Int?,
    val name: String?
): Serializable
