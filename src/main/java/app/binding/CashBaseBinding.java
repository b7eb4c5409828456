package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.region.RegionViewModel;

/**
 * Base for the cash list layout: holds the bound views and the RegionViewModel variable.
 */
public abstract class CashBaseBinding extends ViewDataBinding {
  @Bindable
  public RegionViewModel viewModel;
  
  public final ImageView backButton;
  
  public final EditText cashInput;
  
  public final RecyclerView cashRecycler;
  
  public CashBaseBinding(Object component, View root, RecyclerView cashRecycler, ImageView backButton, EditText cashInput) {
    // 0 is the number of observable fields this binding registers.
    super(component, root, 0);
    this.cashRecycler = cashRecycler;
    this.backButton = backButton;
    this.cashInput = cashInput;
  }
  
  /**
   * Subclasses store the view model here and request a rebind.
   */
  public abstract void setCashItem(RegionViewModel regionViewModel);
}
