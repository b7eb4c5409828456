/*
 * Abstract binding for a layout with two RecyclerViews, a shimmer layout, an image and four text
 * views, plus a bindable SearchMainViewModel variable. A subclass supplies the views and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.searchmain.SearchMainViewModel;

public abstract class ProfileListBinding extends ViewDataBinding {
    @Bindable
    public SearchMainViewModel mViewModel;

  public abstract void setViewModel(SearchMainViewModel viewModel);

  public SearchMainViewModel getViewModel() {
    return mViewModel;
  }

   public final android.widget.ImageView imageView;
   public final RecyclerView recyclerView;
   public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
   public final RecyclerView secondRecyclerView;
   public final android.widget.TextView titleText;
   public final TextView subtitleText;
   public final TextView priceText;
   public final TextView footerText;

    public ProfileListBinding(Object _bindingComponent, View _root
        ,android.widget.ImageView imageView, RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
            RecyclerView secondRecyclerView, android.widget.TextView titleText, TextView subtitleText,
            TextView priceText, TextView footerText) {
        // The 6 reserves slots for six locally observed fields that a subclass can register. The
        // views are stored as given, without null checks.
        super(_bindingComponent, _root, 6);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.secondRecyclerView = secondRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

}
