/*
 * Wraps a nullable list of AdsData items under inlineItems.
 */
package com.teldetix.rentalcars.dataprovider

data class AdsResponse(
    val inlineItems: List<AdsData>?
)
