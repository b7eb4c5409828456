// Stand-in for Firebase DefaultUserAgentPublisher: publishes no user agent, the publisher is its own component.
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;

public class DefaultUserAgentPublisher {
    /** The factory of the user-agent component. */
    public static DefaultUserAgentPublisher userAgentPublisher(ComponentContainer container) {
        return new DefaultUserAgentPublisher();
    }
}
