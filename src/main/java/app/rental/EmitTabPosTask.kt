/*
 * A suspend lambda that, when run, posts one fixed tab-position event on the given emitter's bus;
 * it holds no state beyond those two.
 */
package app.rental

import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine TabPosEmitter.emitTabPos launches: posts the tab event on the emitter's bus. */
class EmitTabPosTask(
    private val emitter: TabPosEmitter,
    private val event: MessageEvent.TabPos,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EventBusPostAction(emitter, event).post()
    }
}
