/*
 * Holds a start and end date and time, all nullable strings.
 */
package com.teldetix.rentalcars.dataprovider

data class SelectedDateModel(
    val startDate: String?, val endDate: String?,
    val startTime: String?, val endTime: String?
)
