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

    public OfferItemBindingImpl(@NonNull View paramView, @NonNull DataBindingComponent paramDataBindingComponent) {
        // A null id map means all three views (root, icon, name) are located by their binding tags
        // rather than by id.
        this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 3, null, null));
    }

    private OfferItemBindingImpl(@NonNull View paramView, @NonNull DataBindingComponent paramDataBindingComponent, @NonNull Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, (ImageView) paramArrayOfObject[1], (TextView) paramArrayOfObject[2]);
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) paramArrayOfObject[0]).setTag(null);
        this.nameView.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        Integer integer = null;
        OfferItem offerItem;
        String str;

        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        offerItem = this.offer;
        // A null offer leaves the icon untouched but clears the name.
        if ((l & 0x3L) != 0L && offerItem != null) {
            integer = offerItem.getIcon();
            str = offerItem.getName();
        } else {
            str = null;
        }
        if ((l & 0x3L) != 0L) {
            ImageView iconView = this.iconView;
            Intrinsics.checkNotNullParameter(iconView, "imgView");
            // A null icon keeps whatever image the view already shows.
            if (integer != null) {
                iconView.setImageResource(integer);
            }
            TextViewBindingAdapter.setText(this.nameView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean bl = this.dirtyFlags != 0L;
            return bl;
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
    public final boolean onFieldChange(int paramInt, @Nullable Object paramObject, int paramInt1) {
        return false;
    }

    @Override
    public final boolean setVariable(int paramInt, @Nullable Object paramObject) {
        // 4 is the variable id for offer. Other ids return false.
        if (4 == paramInt) {
            setOffer((OfferItem) paramObject);
            return true;
        }
        return false;
    }

    @Override
    public final void setOffer(@Nullable OfferItem paramOfferItem) {
        this.offer = paramOfferItem;
        synchronized (this) {
            // Bit 0x1 marks a new offer, and 0x2 (set by invalidateAll) marks a full rebind. Both
            // pass the 0x3 check in executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
