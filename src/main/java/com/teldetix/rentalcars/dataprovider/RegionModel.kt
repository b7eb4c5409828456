/*
 * Holds one country's region settings as a Serializable data class.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

/**
 * Four fields are var and may change after creation; adsAvailability is false only when omitted,
 * and can still be set to null.
 */
data class RegionModel(
    val countryName: String?,
    var userCountryCode: String?,
    val countryCode: String?,
    val fullDomainName: String?,
    var currencyCode: String?,
    var adsAvailability: Boolean? = false,
    var supportedLanguages: List<String>?
) : Serializable
