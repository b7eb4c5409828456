/*
 * Abstract binding for a provider list row: it holds final references to the row's root layout, a
 * dash view, a logo, and label, price, rate-type and subtitle texts, plus one bindable
 * ProviderModel. The views arrive once through the constructor. The model is set through the
 * abstract setProviderModel, and the base class tracks zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.dataprovider.ProviderModel;

public abstract class ProviderItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    @Bindable
    public ProviderModel mProviderModel;

    public final ConstraintLayout rootLayout;

    public final View dashView;

    public final ImageView logoImage;

    public final TextView labelText;

    public final TextView priceText;

    public final TextView rateTypeText;

    public final TextView subtitleText;

    public ProviderItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, View dashView, ImageView logoImage, TextView labelText, TextView priceText, TextView rateTypeText, TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.dashView = dashView;

        this.logoImage = logoImage;
        this.labelText = labelText;
        this.priceText = priceText;
        this.rateTypeText = rateTypeText;
        this.subtitleText = subtitleText;
    }

    public abstract void setProviderModel(ProviderModel providerModel);

}
