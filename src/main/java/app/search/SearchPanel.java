/*
 * Base for panels holding an editable search field; subclasses define what resetting does.
 */
package app.search;

import android.widget.EditText;

/**
 * A panel with a search field that can be reset.
 */
public abstract class SearchPanel {
    public EditText searchInput;

    public abstract void onReset();
}
