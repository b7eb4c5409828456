/*
 * Wraps a single nullable string field, sid, as a data holder.
 */
package com.teldetix.rentalcars.dataprovider

data class SessionResponse(
    val sid: String?
)
