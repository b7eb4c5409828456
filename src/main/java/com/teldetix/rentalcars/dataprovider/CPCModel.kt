/*
 * A cost estimate as a localized price string and its currency.
 */
package com.teldetix.rentalcars.dataprovider

data class CPCModel(
    val localizedPrice: String?,
    val currency: String?
)
