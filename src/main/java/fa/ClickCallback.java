/*
 * Narrows callback.ClickCallback to a Listener type of this package; the constructor only forwards
 * the listener and sourceId to the superclass.
 */
package fa;

/** Click listener that hands a binding the number of the view that was clicked, through _internalCallbackOnClick. */
public final class ClickCallback extends callback.ClickCallback {
  public interface Listener extends callback.ClickCallback.Listener {
    @Override
    void _internalCallbackOnClick(int sourceId);
  }

  public ClickCallback(Listener listener, int sourceId) {
    super(listener, sourceId);
  }
}
