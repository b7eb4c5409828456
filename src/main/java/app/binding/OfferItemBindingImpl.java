/*
 * Shows an OfferItem as an icon and a name. setOffer stores the offer, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings then takes and clears the
 * bits under the lock and writes the icon resource and the name text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldetix.rentalcars.dataprovider.OfferItem;

import kotlin.jvm.internal.Intrinsics;

public final class OfferItemBindingImpl extends OfferItemBinding {

    public long dirtyFlags;

    public OfferItemBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // With no id map, all three slots come from the layout's binding tags: 0 is the root
        // ConstraintLayout, 1 the icon and 2 the name.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, null));
    }

    private OfferItemBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        Integer icon = null;
        OfferItem offerItem;
        String name;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        offerItem = this.offer;
        // When the offer is null, icon stays null and name becomes null, so the name text is
        // cleared.
        if ((dirty & 0x3L) != 0L && offerItem != null) {
            icon = offerItem.getIcon();
            name = offerItem.getName();
        } else {
            name = null;
        }
        if ((dirty & 0x3L) != 0L) {
            ImageView iconView = this.iconView;
            Intrinsics.checkNotNullParameter(iconView, "imgView");
            // A null icon skips setImageResource, so a null offer or an offer without an icon
            // leaves the image the view already shows.
            if (icon != null) {
                iconView.setImageResource(icon);
            }
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 selects the offer; other ids return false.
        if (4 == variableId) {
            setOffer((OfferItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setOffer(@Nullable OfferItem offer) {
        this.offer = offer;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
