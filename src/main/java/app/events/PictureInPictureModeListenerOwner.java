package app.events;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;

/**
 * Owner of picture-in-picture mode listeners; each listener receives a PictureInPictureModeChangedInfo.
 */
public interface PictureInPictureModeListenerOwner {
    void addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener);

    void removeOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener);
}
