/*
 * A reusable click listener that remembers a source number and passes it to both listener methods
 * on each click, the internal one first. A listener that overrides neither does nothing.
 */
package callback;

import android.view.View;

/** Click listener that hands a binding the number of the view that was clicked. */
public class ClickCallback implements View.OnClickListener {
  /** Bindings implement one of the two methods; the other stays a no-op. */
  public interface Listener {
    default void _internalCallbackOnClick(int sourceId) {
    }

    default void handleClick(int sourceId) {
    }
  }

  private final Listener listener;
  private final int sourceId;

  public ClickCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    // Both hooks always run, so a listener that implements both handles one click twice.
    listener._internalCallbackOnClick(sourceId);
    listener.handleClick(sourceId);
  }
}
