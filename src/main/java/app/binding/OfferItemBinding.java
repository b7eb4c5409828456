/*
 * Declares the abstract binding for an offer row, holding its icon and name views and a bindable
 * offer value that subclasses apply to them through setOffer.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.dataprovider.OfferItem;

public abstract class OfferItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    @Bindable
    public OfferItem offer;

    public OfferItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                            @NonNull ImageView iconView, @NonNull TextView nameView) {
        // Zero observable fields are tracked, so no field-change callbacks arrive.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
    }

    public static final int NO_ID = 0;

    public abstract void setOffer(OfferItem offer);
}
