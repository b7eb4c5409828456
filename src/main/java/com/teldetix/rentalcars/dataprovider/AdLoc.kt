/*
 * A location given as a type and an id, both nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class AdLoc(
    val type: String?,
    val id: String?
)
