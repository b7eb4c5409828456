/*
 * Builds a Firebase component from a type code fixed at construction. create() passes the
 * container to one of three registrar builders and returns the result unchanged.
 */
package app.component.factory;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentRegistrarFactory implements ComponentFactory {
    public final int type;

    public ComponentRegistrarFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Type 0 selects the transport factory and 1 the user agent publisher. Any other value,
        // negatives included, falls through to Remote Config.
        switch (this.type) {
            case 0:
                return TransportRegistrar.transportFactory(componentContainer);
            case 1:
                return DefaultUserAgentPublisher.userAgentPublisher(componentContainer);
            default:
                return RemoteConfigRegistrar.remoteConfig(componentContainer);
        }
    }
}
