// Stand-in for the androidx data-binding runtime: the TextView setters the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewBindingAdapter {
  /** Sets the text unless it is unchanged, so the cursor and spans of the same text stay. */
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    if (text == old || (text == null && old.length() == 0)) {
      return;
    }
    // Unlike the library, plain text whose contents equal spanned old text is still set.
    if (text instanceof Spanned ? text.equals(old) : text != null && !(old instanceof Spanned) && text.toString().contentEquals(old)) {
      return;
    }
    view.setText(text);
  }

  /** The size is in pixels, as Resources.getDimension gives it. */
  public static void setTextSize(TextView view, float size) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }
}
