/*
 * A currency name and its abbreviation, as CurrencyListLoader parses them from currencies.json.
 */
package com.teldetix.rentalcars.dataprovider

data class CurrencyModel(
    val currency: String?,
    val abbreviation: String?
)
