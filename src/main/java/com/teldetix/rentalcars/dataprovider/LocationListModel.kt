/*
 * Holds one location list entry as an immutable, Serializable value whose generated equals,
 * hashCode and copy cover all twelve fields.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

/**
 * Only lId has a default, so every other argument must be passed; serializing fails if displayType
 * is non-null and its class is not Serializable.
 */
data class LocationListModel(
    val lId: Int = 0,
    val id: String?,
    val ctid: String?,
    val cityname: String?,
    val cityonly: String?,
    val ap: String?,
    val apicode: String?,
    val cityWithoutCountry: String?,
    val displayType: DisplayTypeModel?,
    val kayakId: String?,
    val kayakType: String?,
    val name: String?
    ):Serializable
