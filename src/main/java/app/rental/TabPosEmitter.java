/*
 * Publishes tab-position events on a shared flow. Each event is emitted from a new coroutine on
 * the IO dispatcher, so emitTabPos returns without waiting for collectors.
 */
package app.rental;

import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TabPosEmitter {
    /**
     * With no replay, no buffer and SUSPEND, an emission waits until every current subscriber has
     * taken it. With no subscribers, the event is dropped.
     */
    public final MutableSharedFlow<MessageEvent> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public final void emitTabPos(MessageEvent.TabPos event) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitTabPosTask(this, event, null));
    }
}
