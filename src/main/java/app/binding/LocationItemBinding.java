/*
 * Declares the holder for a location list row: five views fixed at construction and a bindable
 * location variable. setLocation is abstract, so a concrete subclass decides how that variable is
 * stored and rebound.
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

import com.teldetix.rentalcars.dataprovider.LocationListModel;

public abstract class LocationItemBinding extends ViewDataBinding {


    public LocationItemBinding(@NonNull Object bindingComponent, @NonNull View root_, ConstraintLayout rootLayout,
                                  ImageView iconImage, TextView titleText, TextView subtitleText,
                                  TextView priceText) {
        // No observed fields are reserved for this layout.
        super(bindingComponent, root_, 0);

        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;


    public static final int defaultValue = 0;

    public abstract void setLocation(@Nullable LocationListModel mLocation);


    @Bindable
    @Nullable
    public LocationListModel location;
}
