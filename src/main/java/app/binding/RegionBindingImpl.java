/*
 * Region list binding whose only bound behaviour is the back button. invalidateAll marks a full
 * rebind. executeBindings then attaches a ClickCallback that calls back into onClick. onClick
 * reads the current view model when the tap happens and writes 1 into its statusData.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.rentalcars.R;

import app.callback.ClickCallback;
import app.region.RegionViewModel;

/**
 * Binds the region list screen. Its only binding is the back button's click listener.
 */
public final class RegionBindingImpl extends RegionBinding implements ClickCallback.Listener {
  /**
   * Gives slots 2 to 5 to views that are found by id. Slots 0 and 1 are found by the tags that the
   * constructor later clears.
   */
  public static final SparseIntArray viewIndices;
  
  /**
   * Created once in the constructor and reused for every attachment. Source id 1 comes back
   * through onClick.
   */
  public final ClickCallback backClickCallback;
  
  /**
   * Bit 0x1 tracks the view model and 0x2 a full rebind. All bits are set until invalidateAll sets
   * 2.
   */
  public long dirtyFlags = -1L;
  
  static {
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.appBarLayout, 2);
    viewIndices.put(R.id.imageView5, 3);
    viewIndices.put(R.id.textView58, 4);
    viewIndices.put(R.id.cashrecycler, 5);
  }
  
  public RegionBindingImpl(View view, DataBindingComponent component) {
    // Six slots: 0 root, 1 back button, and 2 to 5 the untagged views listed in viewIndices.
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIndices));
  }

  private RegionBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 4 is passed as the search field and slot 5 as the list, so the id mapping above must
    // keep those positions.
    super(component, view, (RecyclerView)bindings[5], (ImageView)bindings[1], (EditText)bindings[4]);
    this.backButton.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(view);
    // The only callback, so onClick doesn't need to check its source id.
    this.backClickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void setViewModel(RegionViewModel regionViewModel) {
    this.viewModel = regionViewModel;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    } 
    // 4 is the same variable id that setVariable accepts.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId) {
    // Reads the field on each tap. A model set after the listener was attached is still used, and
    // a null model makes the tap do nothing.
    RegionViewModel regionViewModel = this.viewModel;
    if (regionViewModel != null)
      regionViewModel.statusData.setValue(1); 
  }
  
  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Clearing under the lock means a setViewModel that runs during the pass leaves a fresh bit
      // and another rebind request.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Only the full-rebind bit attaches the listener. A view model change (0x1) alters no view.
    if ((flags & 0x2L) != 0L)
      this.backButton.setOnClickListener(this.backClickCallback); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces every bit, including the initial -1, with the full-rebind bit that attaches the
      // listener.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Only id 4 is accepted. It is cast to RegionViewModel, so a different type there throws
    // ClassCastException.
    boolean handled = true;
    if (4 == variableId) {
      setViewModel((RegionViewModel)variable);
    } else {
      handled = false;
    } 
    return handled;
  }
}
