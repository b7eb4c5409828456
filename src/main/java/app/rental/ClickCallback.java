package app.rental;

import android.view.View;

/** Click listener that hands a binding the number of the view that was clicked. */
public final class ClickCallback implements View.OnClickListener {
  public interface Listener {
    void handleClick(int sourceId);
  }

  private final Listener listener;
  private final int sourceId;

  public ClickCallback(Listener listener, int sourceId) {
    this.listener = listener;
    this.sourceId = sourceId;
  }

  @Override
  public void onClick(View view) {
    listener.handleClick(sourceId);
  }
}
