package com.teldetix.rentalcars.ud_collection

/**
 * The user data uploaded once per install (MainViewModel.getUDResult), in its argument order.
 */
data class UDCollectionBody(
    val userId: String?,
    val distinctId: String?,
    val product: String?,
    val source: String?,
    val countryCode: String?,
    val adgid: String?,
    val gclid: String?,
    val fbclid: String?,
    val cid: String?,
    val aid: String?,
    val extra1: String?,
    val extra2: String?,
    val currencyCode: String?,
    val label: String?,
    val instanceId: String?
)
