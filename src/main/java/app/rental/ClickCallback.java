/*
 * Narrows the generic click callback: redeclaring handleClick without a body makes it abstract, so
 * listeners must implement it.
 */
package app.rental;

/** Click listener that hands a binding the number of the view that was clicked, through handleClick. */
public final class ClickCallback extends callback.ClickCallback {
  public interface Listener extends callback.ClickCallback.Listener {
    @Override
    void handleClick(int sourceId);
  }

  public ClickCallback(Listener listener, int sourceId) {
    super(listener, sourceId);
  }
}
