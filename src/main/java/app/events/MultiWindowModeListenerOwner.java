package app.events;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;

/**
 * Owner of multi-window mode listeners; each listener receives a MultiWindowModeChangedInfo.
 */
public interface MultiWindowModeListenerOwner {
    void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);

    void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener);
}
