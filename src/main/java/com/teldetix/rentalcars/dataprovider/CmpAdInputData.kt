/*
 * A comparison ad query: a type, dates, and pick-up and drop-off AdLoc.
 */
package com.teldetix.rentalcars.dataprovider

data class CmpAdInputData(
    val type: String?,
    val startDate: String?,
    val endDate: String?,
    val pickUp: AdLoc?,
    val dropOff: AdLoc?
)
