// Stand-in for Firebase TransportRegistrar: there is no data transport here, the registrar is its own component.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    /** The factory of the transport component that getComponents() registers. */
    public static TransportRegistrar transportFactory(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
