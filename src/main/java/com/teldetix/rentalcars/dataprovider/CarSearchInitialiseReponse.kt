/*
 * Holds an error flag, a search id and ErrorDetails, all nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class CarSearchInitialiseReponse(
    val error: Boolean?,
    val searchid: String?,
    val errorDetails: ErrorDetails?
)
