/*
 * Declares the abstract binding for an offers layout: final fields for three clickable cards, a
 * no-offers container, two lists and a price label, plus a bindable OffersViewModel that a
 * subclass sets through setOffersViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

public abstract class OffersBinding extends ViewDataBinding {
  public final MaterialCardView cvFourth;

  public final MaterialCardView cvOverall;

  public final MaterialCardView cvThird;

  public final LinearLayout llNoOffers;

  public final RecyclerView rvCompareAds;

  public final RecyclerView rvNativeAds;

  public final TextView tvComparePrice;

  @Bindable
  public OffersViewModel mOffersViewModel;

  public OffersBinding(Object _bindingComponent, View _root,
      MaterialCardView cvFourth, MaterialCardView cvOverall, MaterialCardView cvThird,
      LinearLayout llNoOffers, RecyclerView rvCompareAds, RecyclerView rvNativeAds,
      TextView tvComparePrice) {
    // Zero observed fields: this binding registers no LiveData, so its field-change callback never
    // has a local id to handle.
    super(_bindingComponent, _root, 0);
    this.cvFourth = cvFourth;
    this.cvOverall = cvOverall;
    this.cvThird = cvThird;
    this.llNoOffers = llNoOffers;
    this.rvCompareAds = rvCompareAds;
    this.rvNativeAds = rvNativeAds;
    this.tvComparePrice = tvComparePrice;
  }

  public abstract void setOffersViewModel(OffersViewModel offersViewModel);
}
