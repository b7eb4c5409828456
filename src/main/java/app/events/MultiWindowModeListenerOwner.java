package app.events;

import m0.a_2;

/**
 * Owner of multi-window mode listeners; each listener receives a MultiWindowModeState.
 */
public interface MultiWindowModeListenerOwner {
    void addOnMultiWindowModeChangedListener(a_2<MultiWindowModeState> listener);

    void removeOnMultiWindowModeChangedListener(a_2<MultiWindowModeState> listener);
}
