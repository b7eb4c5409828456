/*
 * Fills a provider row from a ProviderModel: the logo URL is loaded into the image, the display
 * total price goes to the price text, and the mobile-rate flag chooses between the mobile-rate and
 * per-day strings. setProviderModel stores the model, sets dirty bit 1 and requests a rebind.
 * executeBindings snapshots and clears the mask under the lock, then applies everything whenever
 * bit 1 or the full-invalidation bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.ProviderModel;

import app.logging.AppLogger;
import app.rental.ViewExtensionsKt;

public final class ProviderItemBindingImpl extends ProviderItemBinding {
    /**
     * Gives the three id-only views slots 4 to 6; slots 0 to 3 come from the layout's tagged
     * views, and 7 entries are requested in total.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.textView42, 4);
        viewIdMap.put(R.id.textView44, 5);
        viewIdMap.put(R.id.dash, 6);
    }

    public ProviderItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private ProviderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: root 0, dash 6, logo 1, label 4, price 2, rate
        // type 5, subtitle 3.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        // Tags are cleared only on the views found through tags, slots 0 to 3.
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setProviderModel(ProviderModel ProviderModel) {
        this.mProviderModel = ProviderModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProviderModel providerModel = this.mProviderModel;

        Boolean providerModelMobileRate = null;
        String providerModelDisplayTotalPrice = null;
        String providerModelLogoUrl = null;
        String valueRateTypeText = null;
        if ((dirtyFlags & 3L) != 0L) {
            // A null model leaves all three values null; the flag then unboxes to false, so the
            // row shows the per-day string and a null price text.
            if (providerModel != null) {
                providerModelMobileRate = providerModel.isMobileRate();
                providerModelLogoUrl = providerModel.getLogoUrl();
                providerModelDisplayTotalPrice = providerModel.getDisplayTotalPrice();
            }

            boolean localProviderModelMobileRate = ViewDataBinding.safeUnbox(providerModelMobileRate);
            if ((dirtyFlags & 3L) != 0L) {
                if (localProviderModelMobileRate) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (localProviderModelMobileRate) {
                // subtitleText is used here only to reach the resources; the string is written
                // elsewhere.
                valueRateTypeText = this.subtitleText.getResources().getString(R.string.mobile_rate);
            } else {
                valueRateTypeText = this.subtitleText.getResources().getString(R.string.per_day);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            ImageView imageView = this.logoImage;
            // Logging and image loading are wrapped so that an exception there is printed and the
            // price and rate-type text are still set.
            try {
                AppLogger.log("providerlogo " + String.valueOf(providerModelLogoUrl));
                // A null or empty URL skips loading, so this pass leaves the image view unchanged.
                if (providerModelLogoUrl != null &&
                        !providerModelLogoUrl.equals("")) {
                    ViewExtensionsKt.loadImage(imageView, providerModelLogoUrl);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            TextViewBindingAdapter.setText(this.priceText, providerModelDisplayTotalPrice);
            // The rate-type string goes into rateTypeText; subtitleText is the adapter's book button.
            TextViewBindingAdapter.setText(this.rateTypeText, valueRateTypeText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so the constructor's call triggers a full first bind
            // even before a model is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isSet = false;
        return isSet;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isSet = false;
        if (4 == variableId) {
            this.setProviderModel((ProviderModel) value);
            isSet = true;
        }
        return isSet;
    }

}
