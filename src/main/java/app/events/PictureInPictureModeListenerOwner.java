package app.events;

import m0.a_2;

/**
 * Owner of picture-in-picture mode listeners; each listener receives a PictureInPictureModeState.
 */
public interface PictureInPictureModeListenerOwner {
    void addOnPictureInPictureModeChangedListener(a_2<PictureInPictureModeState> listener);

    void removeOnPictureInPictureModeChangedListener(a_2<PictureInPictureModeState> listener);
}
