/*
 * Carries display settings for one provider entry as nullable fields, including an optional nested
 * list of TabModel values.
 */
package com.teldetix.rentalcars.dataprovider

data class ProviderDisplayModel (
    val type: String?,
    val text: String?,
    val tabs: List<TabModel>?,
    val providerIndex: Int?,
    val providerDisplaysIndex: Int?,
    val useLogo: Boolean?,
    val grouped: Boolean?,
    val bookButtonType: String?
)
