/*
 * One ad item: rank, texts, site, logo, impression and deep-link URLs, plus an optional CPCModel
 * estimate.
 */
package com.teldetix.rentalcars.dataprovider

data class AdsData(
    val rank: Int?,
    val headline: String?,
    val description: String?,
    val site: String?,
    val bookingButtonText: String?,
    val logoUrl: String?,
    val impressionUrl: String?,
    val deepLink: String?,
    val cpcEstimate: CPCModel?
)
