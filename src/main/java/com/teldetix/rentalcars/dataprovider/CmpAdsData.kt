/*
 * Holds a nullable list of CompareToItemsItem entries.
 */
package com.teldetix.rentalcars.dataprovider

data class CmpAdsData(
    val compareToItems: List<CompareToItemsItem>?
)
