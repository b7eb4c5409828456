/*
 * Wires three cards of an offers layout to an OffersViewModel: a tap on a card posts a one-off
 * event carrying that card's number to the model's intState. Dirty bit 0x1 marks a new model and
 * 0x2 a full rebind; executeBindings reacts only to 0x2, by attaching the click callbacks. The
 * model is read at tap time in handleClick, so replacing it needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.rental.ConsumableEvent;
import app.rental.ClickCallback;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

public final class OffersBindingImpl extends OffersBinding implements ClickCallback.Listener {

  /**
   * Slots 4 to 11 of the 12-slot bindings array hold views that have ids but no binding
   * expression; slots 0 to 3 are the root and the three cards.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.tv_offer, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
    sViewsWithIds.put(R.id.nsv_deals, 7);
    sViewsWithIds.put(R.id.rv_native_ads, 8);
    sViewsWithIds.put(R.id.ll_no_offers, 9);
    sViewsWithIds.put(R.id.tv_compare_price, 10);
    sViewsWithIds.put(R.id.rv_compare_ads, 11);
  }
  /**
   * Source ids: mCallback1 is 1 on cvOverall, mCallback2 is 2 on cvThird and mCallback3 is 3 on
   * cvFourth.
   */
  public final ClickCallback mCallback2;
  public final ClickCallback mCallback3;
  public final ClickCallback mCallback1;

  public OffersBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private OffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (MaterialCardView) bindings[3]
        , (MaterialCardView) bindings[1]
        , (MaterialCardView) bindings[2]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[11]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[10]
        );
    // Clearing the tags left by mapBindings leaves the root tag from setRootTag as the only one.
    this.cvFourth.setTag(null);
    this.cvOverall.setTag(null);
    this.cvThird.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    mCallback2 = new ClickCallback(this, 2);
    mCallback3 = new ClickCallback(this, 3);
    mCallback1 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x2 is the only bit executeBindings tests, so this is what gets the click listeners
            // attached.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // This is the same variable id 4 as the model property announced below; other ids return
    // false.
    if (4 == variableId) {
      setOffersViewModel((OffersViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setOffersViewModel(OffersViewModel offersViewModel) {
    this.mOffersViewModel = offersViewModel;
    synchronized(this) {
      // Bit 0x1 is not tested in executeBindings, so setting a model schedules a pass that changes
      // no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a field change to act on.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.cvFourth.setOnClickListener(mCallback3);
      this.cvOverall.setOnClickListener(mCallback1);
      this.cvThird.setOnClickListener(mCallback2);
    }
  }

  // posts the selected card's state to the view model
  @Override
  public final void handleClick(int sourceId) {
        // With no model the tap is ignored. Example: tapping cvThird sends source 2, and intState
        // receives a new ConsumableEvent wrapping 2.
        switch(sourceId) {
            case 2: {
                OffersViewModel offersViewModel = mOffersViewModel;
                boolean offersViewModelJavaLangObjectNull = (offersViewModel) != (null);
                if (offersViewModelJavaLangObjectNull) {
                    offersViewModel.intState.setValue(new ConsumableEvent<>(2));
                }
                break;
            }
            case 3: {
                OffersViewModel offersViewModel = mOffersViewModel;
                boolean offersViewModelJavaLangObjectNull = (offersViewModel) != (null);
                if (offersViewModelJavaLangObjectNull) {
                    offersViewModel.intState.setValue(new ConsumableEvent<>(3));
                }
                break;
            }
            case 1: {
                OffersViewModel offersViewModel = mOffersViewModel;
                boolean offersViewModelJavaLangObjectNull = (offersViewModel) != (null);
                if (offersViewModelJavaLangObjectNull) {
                    offersViewModel.intState.setValue(new ConsumableEvent<>(1));
                }
                break;
            }
        }
  }
  // dirty flags
  public long mDirtyFlags = 0xffffffffffffffffL;
}
