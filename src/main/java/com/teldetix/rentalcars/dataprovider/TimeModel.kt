/*
 * Pairs a time string with a mutable enabled flag that defaults to false.
 */
package com.teldetix.rentalcars.dataprovider

data class TimeModel(
    val time: String,
    var isEnabled: Boolean = false
) {
    /**
     * Returns only the time, so anything that renders this object as text shows just the time.
     */
    override fun toString(): String {
        return time
    }
}
