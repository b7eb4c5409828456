/*
 * One compare item: its rank, logo URL, impression URL and deep link.
 */
package com.teldetix.rentalcars.dataprovider

data class CompareToItemsItem(
    val rank: Int?,
    val logoUrl: String?,
    val impressionUrl: String?,
    val deepLink: String?
)
