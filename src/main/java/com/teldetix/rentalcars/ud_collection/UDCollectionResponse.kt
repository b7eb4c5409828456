/*
 * An upload reply: a status string and an integer id, both nullable.
 */
package com.teldetix.rentalcars.ud_collection

data class UDCollectionResponse(
    val status: String?,
    val id: Int?
)
