package app.rental;

import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent;

import ie.n0_2;

import xb.a0;

public final class TabPosEmitter {
    public final le.g_2 events = new le.g_2<>(0, 0, 1);

    public final void emitTabPos(MessageEvent.TabPos event) {
        ie.f.e(a0.i(n0_2.b), null, new EmitTabPosTask(this, event, null), 3);
    }
}
