/*
 * Click listener that forwards a fixed source id to one of two callback interfaces. The public
 * constructors each fill exactly one of them. onClick ignores the clicked View and passes only the
 * stored id.
 */
package app.callback;

import android.view.View;

/** Click listener that hands a binding the number of the view that was clicked. */
public final class ClickCallback implements View.OnClickListener {
  public interface Listener {
    void onClick(int sourceId);
  }

  public interface ClickListener {
    void onViewCallback(int sourceId);
  }

  private final Listener listener;
  private final ClickListener clickListener;
  private final int sourceId;

  public ClickCallback(Listener listener, int sourceId) {
    this(listener, null, sourceId);
  }

  public ClickCallback(ClickListener clickListener, int sourceId) {
    this(null, clickListener, sourceId);
  }

  private ClickCallback(Listener listener, ClickListener clickListener, int sourceId) {
    this.listener = listener;
    this.clickListener = clickListener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    // A Listener takes priority. The ClickListener is used only when the Listener is null.
    if (listener != null) {
      listener.onClick(sourceId);
    } else {
      clickListener.onViewCallback(sourceId);
    }
  }
}
