/*
 * Holds an ad query's dates, pick-up and drop-off places and hours, each nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class AdInputData(
    val startDate: String?,
    val endDate: String?,
    val pickUp: AdLoc?,
    val dropOff: AdLoc?,
    val pickUpHour: Int?,
    val dropOffHour: Int?
)
