/*
 * Error detail that carries only a nullable numeric id.
 */
package com.teldetix.rentalcars.dataprovider

data class ErrorDetails(
    val id: Int?
)
