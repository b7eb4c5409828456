/*
 * A single click listener whose action is picked by kind. 1 clears a search panel's input and
 * calls its reset hook. 2 dismisses a dialog. 3 asks a car interface to retry. Any other value
 * unselects every option in both list adapters of a suppliers activity and redraws them. The
 * target must have the type its kind expects, or the cast in onClick throws ClassCastException.
 */
package app.clicks;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.filter.CarClassAdapter;
import app.search.SearchPanel;
import app.searchmain.CarInterface;

import com.teldetix.rentalcars.dataprovider.OptionModel;
import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int kind;
    public final Object target;

    public ResetClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                SearchPanel searchPanel = (SearchPanel) target;
                EditText editText = searchPanel.searchInput;
                // Without an input view nothing happens, and onReset is not called either.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchPanel.onReset();
                }
                return;
            case 2:
                Dialog dialog = (Dialog) target;
                // A null target throws NullPointerException here before the dialog is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                CarInterface carInterface = (CarInterface) target;
                Intrinsics.checkNotNullParameter(carInterface, "$carInterface");
                carInterface.onRetryRequested();
                return;
            default:
                SuppliersActivity5 activity = (SuppliersActivity5) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CarClassAdapter firstAdapter = activity.firstListAdapter;
                // An unset adapter throws UninitializedPropertyAccessException. The following
                // throw null is never reached, because the call above always throws.
                if (firstAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstListAdapter");
                    throw null;
                }
                for (OptionModel option : firstAdapter.items) {
                    option.setSelected(Boolean.FALSE);
                }
                // notifyDataSetChanged redraws every row so the cleared selections show. The
                // second list is only reached if the first adapter was set.
                firstAdapter.notifyDataSetChanged();
                CarClassAdapter secondAdapter = activity.secondListAdapter;
                if (secondAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondListAdapter");
                    throw null;
                }
                for (OptionModel option : secondAdapter.items) {
                    option.setSelected(Boolean.FALSE);
                }
                secondAdapter.notifyDataSetChanged();
                return;
        }
    }
}
