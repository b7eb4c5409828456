/*
 * Binds an AdsData value to the ad card's headline, description and booking button text. setAds or
 * setVariable stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x2. executeBindings then takes and clears the bits under the lock and, if either bit was
 * set, writes all three texts, using null for each when no ads value is present.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.AdsData;

import kotlin.jvm.internal.Intrinsics;

public final class AdsCardBindingImpl extends AdsCardBinding {

    /**
     * Maps the layout ids of the logo, shimmer and view-deal views to slots 4 to 6 of the array
     * filled by mapBindings; slots 0 to 3 hold the root card, headline, description and booking
     * button.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final TextView bookingButton;

    static {
        viewIds.put(R.id.iv_logo, 4);
        viewIds.put(R.id.shimmerProgress, 5);
        viewIds.put(R.id.cv_view_deal, 6);
    }

    public AdsCardBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private AdsCardBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[6], (AppCompatImageView) bindings[4], (MaterialCardView) bindings[0], (ShimmerFrameLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        // This start value is replaced by invalidateAll at the end of the constructor, which
        // leaves only bit 0x2 set so the first executeBindings fills every text.
        this.dirtyFlags = -1L;
        this.dealCard.setTag(null);
        this.bookingButton = (TextView) bindings[3];
        this.bookingButton.setTag(null);
        this.descriptionView.setTag(null);
        this.headlineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        AdsData adsData;
        String headline;
        String description;
        String bookingButtonText;

        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        adsData = this.ads;
        // Bit 0x1 (ads changed) and bit 0x2 (full rebind) both need all three texts rewritten;
        // with neither set the views are left untouched.
        long changed = dirty & 0x3L;
        if (changed != 0L && adsData != null) {
            headline = adsData.getHeadline();
            description = adsData.getDescription();
            bookingButtonText = adsData.getBookingButtonText();
        } else {
            headline = null;
            description = null;
            bookingButtonText = null;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.bookingButton, bookingButtonText);
            TextView descriptionView = this.descriptionView;
            // Throws a NullPointerException if the view reference is null, before any text is
            // written.
            Intrinsics.checkNotNullParameter(descriptionView, "textView");
            try {
                descriptionView.setText(description);
                // Long text is cut with an ellipsis at its end; an exception from either call is
                // printed and the headline is still processed.
                descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView headlineView = this.headlineView;
            Intrinsics.checkNotNullParameter(headlineView, "textView");
            try {
                headlineView.setText(headline);
                headlineView.setEllipsize(TextUtils.TruncateAt.END);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
            // Replaces the flags rather than adding to them; a pending ads change is still covered
            // because bit 0x2 triggers the same writes.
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
        // Only variable id 1 is accepted; any other id returns false so the caller knows this
        // layout does not hold that variable.
        if (1 == variableId) {
            setAds((AdsData) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setAds(@Nullable AdsData ads) {
        this.ads = ads;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

}
