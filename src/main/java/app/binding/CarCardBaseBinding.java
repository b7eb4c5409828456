/*
 * Abstract data-binding base for the car_item row. The generated subclass passes the bound views
 * to the constructor, which stores them, aliases the ad container and finds three more views by
 * id. The two nullable variables, ads and carModel, are set through abstract setters, and
 * setAdsData only forwards to setAds. inflate builds a row through DataBindingUtil, which returns
 * the concrete binding for car_item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.CarModel;

/**
 * Views of one result row: the car card and the ad card above it. The list adapter sets the
 * pick-up, class, providers and doors texts, the ad logo and the clicks itself.
 */
public abstract class CarCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView carLayout;
    @NonNull
    public final ConstraintLayout adsContainer;
    /** The ad card, as the list adapter calls it. */
    @NonNull
    public final ConstraintLayout adLayout;
    public final ImageView imageView10;
    @NonNull
    public final ImageView ivDoors;
    @NonNull
    public final ImageView providerImage;
    @NonNull
    public final ImageView carImage;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView tvPickup;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView passengersText;
    @NonNull
    public final TextView bagsText;
    @NonNull
    public final TextView tvCarClass;
    @NonNull
    public final TextView tvProviders;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalPriceText;
    @NonNull
    public final TextView siteText;
    @NonNull
    public final TextView bookingButtonText;
    /** Views the layout holds outside the bound slots: doors count, the empty-list row and its reset button. */
    @NonNull
    public final TextView tvDoors;
    @NonNull
    public final View placeholder;
    @NonNull
    public final View btnReset;

    /**
     * Null until setAds or setAdsData is given data.
     */
    @Bindable
    @Nullable
    public AdsData ads;

    @Bindable
    @Nullable
    public CarModel carModel;

    /**
     * The generated binding passes the views in this fixed order. Many parameters share a type, so
     * a swapped pair compiles but binds the wrong view.
     */
    public CarCardBaseBinding(Object component, View root, MaterialCardView carLayout, ConstraintLayout adsContainer,
            ImageView imageView10, ImageView ivDoors, ImageView providerImage, ImageView carImage,
            AppCompatImageView ivLogo, ShimmerFrameLayout shimmerLayout, TextView headlineText, TextView brandText,
            TextView tvPickup, TextView descriptionText, TextView passengersText, TextView bagsText,
            TextView tvCarClass, TextView tvProviders, TextView priceText, TextView totalPriceText,
            TextView siteText, TextView bookingButtonText) {
        // 0 means the row observes no LiveData, so ads and carModel reach the views only through
        // their setters.
        super(component, root, 0);
        this.carLayout = carLayout;
        this.adsContainer = adsContainer;
        // adsContainer and adLayout are the same ConstraintLayout, so a visibility change made
        // through either name shows on both.
        this.adLayout = adsContainer;
        this.imageView10 = imageView10;
        this.ivDoors = ivDoors;
        this.providerImage = providerImage;
        this.carImage = carImage;
        this.ivLogo = ivLogo;
        this.shimmerLayout = shimmerLayout;
        this.headlineText = headlineText;
        this.brandText = brandText;
        this.tvPickup = tvPickup;
        this.descriptionText = descriptionText;
        this.passengersText = passengersText;
        this.bagsText = bagsText;
        this.tvCarClass = tvCarClass;
        this.tvProviders = tvProviders;
        this.priceText = priceText;
        this.totalPriceText = totalPriceText;
        this.siteText = siteText;
        this.bookingButtonText = bookingButtonText;
        // Unlike the views passed in, these are found by id under root, so each is null if the
        // inflated row has no view with that id.
        this.tvDoors = root.findViewById(R.id.tv_doors);
        this.placeholder = root.findViewById(R.id.placeholder);
        this.btnReset = root.findViewById(R.id.btn_reset);
    }

    public abstract void setAds(@Nullable AdsData ads);

    public abstract void setCarModel(@Nullable CarModel carModel);

    /** The list adapter's name for setAds. */
    public void setAdsData(@Nullable AdsData ads) {
        setAds(ads);
    }

    @NonNull
    public static CarCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and the row is returned
        // detached. With true, it is added to parent at once.
        return DataBindingUtil.inflate(inflater, R.layout.car_item, parent, attachToParent);
    }
}
