/*
 * An IP address and its country code, both nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class IPStackRes(
    val ip: String?,
    val country_code: String?
)
