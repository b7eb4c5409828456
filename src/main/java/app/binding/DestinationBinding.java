/*
 * Holds typed references to the views of a search screen with a results list, a recent-locations
 * list and a loading placeholder, plus a bindable DestinationViewModel. A generated subclass
 * passes each view to the constructor, which stores it in a final field, and implements
 * setViewModel to store the model and schedule a rebind. Callers read the view fields directly and
 * set the model through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldetix.rentalcars.ui.destination.DestinationViewModel;

public abstract class DestinationBinding extends ViewDataBinding {
  public final ConstraintLayout cslRecentLocations;

  public final RecyclerView desrecycler;

  public final View dealsep;

  public final ImageView ivActionAdd;

  public final ImageView ivActionBack;

  public final ImageView ivActionClear;

  public final ImageView ivActionMore;

  public final ImageView ivFlight;

  public final RecyclerView recentRecycler;

  public final ShimmerFrameLayout shimmerDestinationLayout;

  public final EditText srcEditText;

  public final EditText textView5;

  public final TextView tvTopHeading;

  public final TextView tvTopSubHeading;

  /**
   * Marked bindable so a change can be announced through notifyPropertyChanged; the subclass's
   * setViewModel assigns it and then requests a rebind, so assigning the field directly skips the
   * view update.
   */
  @Bindable
  public DestinationViewModel mViewModel;

  public DestinationBinding(Object _bindingComponent, View _root,
      ConstraintLayout cslRecentLocations, RecyclerView desrecycler, View dealsep,
      ImageView ivActionAdd, ImageView ivActionBack, ImageView ivActionClear, ImageView ivActionMore,
      ImageView ivFlight, RecyclerView recentRecycler, ShimmerFrameLayout shimmerDestinationLayout,
      EditText srcEditText, EditText textView5, TextView tvTopHeading, TextView tvTopSubHeading) {
    // The 3 tells the base class how many observable fields this binding tracks; the subclass
    // registers exactly three LiveData values under local ids 0, 1 and 2.
    super(_bindingComponent, _root, 3);
    this.cslRecentLocations = cslRecentLocations;
    this.desrecycler = desrecycler;
    this.dealsep = dealsep;
    this.ivActionAdd = ivActionAdd;
    this.ivActionBack = ivActionBack;
    this.ivActionClear = ivActionClear;
    this.ivActionMore = ivActionMore;
    this.ivFlight = ivFlight;
    this.recentRecycler = recentRecycler;
    this.shimmerDestinationLayout = shimmerDestinationLayout;
    this.srcEditText = srcEditText;
    this.textView5 = textView5;
    this.tvTopHeading = tvTopHeading;
    this.tvTopSubHeading = tvTopSubHeading;
  }

  public abstract void setViewModel(DestinationViewModel viewModel);
}
