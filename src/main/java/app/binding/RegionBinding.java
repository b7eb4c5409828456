/*
 * Abstract binding for the region list screen. It holds the back button, the search field, the
 * list's RecyclerView and a RegionViewModel variable, and it registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.region.RegionViewModel;

/**
 * Base for the region list layout: holds the bound views and the RegionViewModel variable.
 */
public abstract class RegionBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel. It is null until then, and clicks read it at that
   * moment.
   */
  @Bindable
  public RegionViewModel viewModel;
  
  public final ImageView backButton;
  
  public final EditText searchInput;
  
  public final RecyclerView cashRecycler;
  
  /**
   * Takes the RecyclerView first, unlike the field order. All three views are stored exactly as
   * passed.
   */
  public RegionBinding(Object component, View root, RecyclerView cashRecycler, ImageView backButton, EditText searchInput) {
    // 0 is the number of observable fields this binding registers.
    super(component, root, 0);
    this.cashRecycler = cashRecycler;
    this.backButton = backButton;
    this.searchInput = searchInput;
  }
  
  /**
   * Subclasses store the view model here and request a rebind.
   */
  public abstract void setViewModel(RegionViewModel regionViewModel);
}
