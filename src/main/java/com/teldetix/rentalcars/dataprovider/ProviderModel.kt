/*
 * Describes one provider offer with its links, name, logo, price strings and flags; every field is
 * nullable, so readers must handle missing values.
 */
package com.teldetix.rentalcars.dataprovider

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProviderModel(
    val url: String?,
    val name: String?,
    val providerCode: String?,
    val logoUrl: String?,
    val checkoutProvider: Boolean?,
    val displayTotalPrice: String?,
    val displayBasePrice: String?,
    val totalPrice: String?,
    val basePrice: String?,
    val displayFullPrice: String?,
    val currencyCode: String?,
    val iscompareto: Boolean?,
    val bookingId: String?,
    val isPrivate: Boolean?,
    val rateType: String?,
    val isPayNow: Boolean?,
    val openInFullBrowser: Boolean?,
    val providerBranded: Boolean?,
    val isMobileRate: Boolean?,
    val isContactless: Boolean?
): Serializable
