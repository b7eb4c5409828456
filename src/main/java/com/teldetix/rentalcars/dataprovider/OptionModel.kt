/*
 * Describes one option with its count, price, display text and bag, door and passenger details as
 * a Serializable value.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

/**
 * selected is the only var, and it takes part in equals and hashCode, so changing it alters
 * equality and the hash of an instance held in a hash-based set or map.
 */
data class OptionModel(
    val value: String?,
    val count: Int?,
    var selected: Boolean?,
    val price: String?,
    val priceDisplay: String?,
    val valueDisplay: String?,
    val disabled: Boolean?,
    val defaultValue: Boolean?,
    val bags: String?,
    val doors: String?,
    val passengers: String?,
    val thumbUrl: String?
):Serializable
