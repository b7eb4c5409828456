/*
 * Binds a layout holding a pager and a bottom navigation view, passing both to the base binding
 * from the array that mapBindings fills by view id. No view model value reaches any view, so a
 * rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldetix.rentalcars.R;

import app.main.MainViewModel;

public final class MainActivityBinding extends MainTabsBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root layout, so 3 slots are
   * requested.
   */
  public static final SparseIntArray viewIndices;
  
  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndices = sparseIntArray;
    sparseIntArray.put(R.id.pager, 1);
    viewIndices.put(R.id.bottomNavigationView, 2);
  }
  
  public MainActivityBinding(View view, DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIndices));
  }

  private MainActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The base constructor takes the navigation view from slot 2 before the pager from slot 1, so
    // the order differs from the slot numbers.
    super(component, view, (BottomNavigationView)bindings[2], (ViewPager2)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  // Nothing in this layout is bound to the view model
  @Override
  public final void refreshBindings() {}
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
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
      // Bit 2 is the only flag set here, and onFieldChange never sets any, so the flags are
      // nonzero only before the first rebind or after invalidateAll.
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
    boolean handled = true;
    // Id 4 is reported as handled; the cast throws ClassCastException if the value is not a
    // MainViewModel.
    if (4 == variableId) {
      MainViewModel mainViewModel = (MainViewModel)variable;
    } else {
      handled = false;
    } 
    return handled;
  }
}
