/*
 * A closed set of events: a nullable tab position or logout, so `when` over them can be
 * exhaustive.
 */
package com.teldetix.rentalcars.dataprovider.event_bus

sealed class MessageEvent{
    data class TabPos(val tabPos:Int?):MessageEvent()
    object Logout:MessageEvent()
}
