/*
 * Like AdInputData, but without the drop-off place and hour; all fields are nullable.
 */
package com.teldetix.rentalcars.dataprovider

data class AdInputData2(
    val startDate: String?,
    val endDate: String?,
    val pickUp: AdLoc?,
    val pickUpHour: Int?
)
