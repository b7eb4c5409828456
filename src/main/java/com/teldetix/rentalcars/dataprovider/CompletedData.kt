/*
 * Holds a single completed flag, which is not nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class CompletedData(
    val completed: Boolean
)
