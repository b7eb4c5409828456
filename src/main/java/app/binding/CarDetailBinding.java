/*
 * Abstract data-binding base for the car detail screen. The generated subclass passes the bound
 * views in, and the constructor stores them, copies six text views into descriptive aliases and
 * finds the navigation and location views by id. The single variable is a nullable
 * CarDetailViewModel, read through getViewModel and set through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;

import app.rendato.CarDetailViewModel;

/**
 * Views of the car detail screen. The binding fills the car, dates, tabs and states from the view
 * model; the activity fills the lists, the locations and the tab texts under its own names.
 */
public abstract class CarDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView dealsList;
    @NonNull
    public final ConstraintLayout enabledLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final ImageView providerImage;
    @NonNull
    public final ConstraintLayout errorView;
    @NonNull
    public final RecyclerView tabList;
    @NonNull
    public final ShimmerFrameLayout loadingLayout;
    @NonNull
    public final TextView topbarView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView pickupDateText;
    @NonNull
    public final TextView returnText;
    @NonNull
    public final TextView offerView;
    @NonNull
    public final MaterialCardView carView;
    @NonNull
    public final TextView textView411;
    @NonNull
    public final TextView callView;
    @NonNull
    public final TextView mapView;
    @NonNull
    public final TextView textView55;
    @NonNull
    public final TextView textView56;
    @NonNull
    public final View stepOneIndicator;
    @NonNull
    public final View stepTwoIndicator;
    /** The activity's names: tab titles and subtitles, provider line, locations and car class. */
    public final TextView payNowTitle;
    public final TextView payNowSubtitle;
    public final TextView noOffersTitle;
    public final TextView noOffersSubtitle;
    public final TextView navigationText;
    public final TextView carClassText;
    public final View navigationView;
    public final TextView pickupText;
    public final TextView dropoffText;

    /**
     * Bindable, so layout expressions read it. It is null when no model has been stored.
     */
    @Bindable
    @Nullable
    public CarDetailViewModel mViewModel;

    /**
     * The generated binding passes the views in this exact order. Same-typed neighbours, such as
     * callView and mapView, compile when swapped but bind the wrong view.
     */
    public CarDetailBinding(Object component, View root, RecyclerView dealsList, ConstraintLayout enabledLayout,
            ImageView backButton, ImageView carImage, ImageView providerImage, ConstraintLayout errorView,
            RecyclerView tabList, ShimmerFrameLayout loadingLayout, TextView topbarView, TextView dateText,
            TextView brandText, TextView pickupDateText, TextView returnText, TextView offerView,
            MaterialCardView carView, TextView textView411, TextView callView, TextView mapView,
            TextView textView55, TextView textView56, View stepOneIndicator, View stepTwoIndicator) {
        // Seven observed LiveData: dateLabel, stepIndex, returnLabel, enabledView, pickupLabel,
        // loadingView and errorState.
        super(component, root, 7);
        this.dealsList = dealsList;
        this.enabledLayout = enabledLayout;
        this.backButton = backButton;
        this.carImage = carImage;
        this.providerImage = providerImage;
        this.errorView = errorView;
        this.tabList = tabList;
        this.loadingLayout = loadingLayout;
        this.topbarView = topbarView;
        this.dateText = dateText;
        this.brandText = brandText;
        this.pickupDateText = pickupDateText;
        this.returnText = returnText;
        this.offerView = offerView;
        this.carView = carView;
        this.textView411 = textView411;
        this.callView = callView;
        this.mapView = mapView;
        this.textView55 = textView55;
        this.textView56 = textView56;
        this.stepOneIndicator = stepOneIndicator;
        this.stepTwoIndicator = stepTwoIndicator;
        // The aliases share references with the positional fields. For example, payNowTitle is
        // offerView and noOffersTitle is callView, so text set through either name lands in one
        // view.
        this.payNowTitle = offerView;
        this.payNowSubtitle = textView411;
        this.noOffersTitle = callView;
        this.noOffersSubtitle = mapView;
        this.navigationText = textView55;
        this.carClassText = textView56;
        // Found by id rather than passed in. Each is null if the layout has no view with that id.
        this.navigationView = root.findViewById(R.id.navigation_view);
        this.pickupText = root.findViewById(R.id.pickup_location);
        this.dropoffText = root.findViewById(R.id.dropoff_location);
    }

    /**
     * Returns mViewModel as it is, null when no model has been stored.
     */
    @Nullable
    public CarDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding implements this. Null is accepted.
     */
    public abstract void setViewModel(@Nullable CarDetailViewModel viewModel);
}
