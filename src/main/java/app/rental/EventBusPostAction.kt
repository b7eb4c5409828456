/*
 * Sends one stored MessageEvent to the bus's events each time post is called.
 */
package app.rental

import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent

class EventBusPostAction(
    private val bus: TabPosEmitter,
    private val event: MessageEvent
) {
    suspend fun post() {
        bus.events.emit(event)
    }
}
