/*
 * A Serializable holder of one nullable type string.
 */
package com.teldetix.rentalcars.dataprovider

import java.io.Serializable

data class DisplayTypeModel(
    val type: String?
) : Serializable
