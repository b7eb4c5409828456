/*
 * Binds a rental-car card layout to two variables, an ads record and a car model, and tracks what
 * changed with bits in dirtyFlags: 0x1 for ads, 0x2 for the car model and 0x4 for a full rebind.
 * Each setter stores its value, ORs in its bit and requests a rebind. executeBindings takes a
 * snapshot of the bits and clears them under a lock, derives values only for the dirty groups,
 * then writes only those groups' views. The constructor locates the views, clears their tags and
 * calls invalidateAll, so the first pass fills every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.CPCModel;
import com.teldetix.rentalcars.dataprovider.CarMainModel;
import com.teldetix.rentalcars.dataprovider.CarModel;

import app.logging.AppLogger;
import app.rental.ImageBindings;

public final class CarCardBinding extends CarCardBaseBinding {
    /**
     * Maps layout ids to slots 13 to 32 of the binding array; the lower slots hold the tagged
     * views that the constructor casts and untags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts as -1 with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        CarCardBinding.viewIndexes.put(R.id.car_card1, 13);
        CarCardBinding.viewIndexes.put(R.id.imageView101, 14);
        CarCardBinding.viewIndexes.put(R.id.iv_logo, 15);
        CarCardBinding.viewIndexes.put(R.id.shimmerProgress, 16);
        CarCardBinding.viewIndexes.put(R.id.textView33, 17);
        CarCardBinding.viewIndexes.put(R.id.itemsep, 18);
        CarCardBinding.viewIndexes.put(R.id.guideline6, 19);
        CarCardBinding.viewIndexes.put(R.id.imageView47, 20);
        CarCardBinding.viewIndexes.put(R.id.car_card, 21);
        CarCardBinding.viewIndexes.put(R.id.imageView10, 22);
        CarCardBinding.viewIndexes.put(R.id.textView24, 23);
        CarCardBinding.viewIndexes.put(R.id.constraintLayout3, 24);
        CarCardBinding.viewIndexes.put(R.id.imageView11, 25);
        CarCardBinding.viewIndexes.put(R.id.imageView12, 26);
        CarCardBinding.viewIndexes.put(R.id.imageView13, 27);
        CarCardBinding.viewIndexes.put(R.id.textView27, 28);
        CarCardBinding.viewIndexes.put(R.id.textView28, 29);
        CarCardBinding.viewIndexes.put(R.id.textView311, 30);
        CarCardBinding.viewIndexes.put(R.id.guideline61, 31);
        CarCardBinding.viewIndexes.put(R.id.guideline2, 32);
    }

    public CarCardBinding(final View root, final DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree under root and fills a 33-slot array, one slot per index
        // used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, CarCardBinding.viewIndexes));
    }

    private CarCardBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // The base constructor takes the views in a fixed positional order, so the slot numbers
        // here must stay aligned with its parameter list.
        super(component, root, (MaterialCardView)bindings[21], (ConstraintLayout)bindings[1], (ImageView)bindings[22], (ImageView)bindings[27], (ImageView)bindings[11], (ImageView)bindings[7], (AppCompatImageView)bindings[15], (ShimmerFrameLayout)bindings[16], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[23], (TextView)bindings[3], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[28], (TextView)bindings[29], (TextView)bindings[4], (TextView)bindings[12], (TextView)bindings[5], (TextView)bindings[6]);
        // Clears the tags that mapBindings used to find these views, now that they are held as
        // fields.
        this.adsContainer.setTag(null);
        this.providerImage.setTag(null);
        this.carImage.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.headlineText.setTag(null);
        this.brandText.setTag(null);
        this.descriptionText.setTag(null);
        this.passengersText.setTag(null);
        this.bagsText.setTag(null);
        this.priceText.setTag(null);
        this.totalPriceText.setTag(null);
        this.siteText.setTag(null);
        this.bookingButtonText.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills both the ads views and the
        // car views.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Copying and zeroing under the same lock the setters use means a setter running during
        // this pass sets its bit for the next pass rather than being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Local copies keep one pass consistent even if a setter replaces a field mid-pass.
        final AdsData ads = this.ads;
        final CarModel carModel = this.carModel;
        // 0x1: ads changed, 0x4: full rebind
        final long adsDirty = dirty & 0x5L;
        String site;
        String description;
        String localizedPrice;
        int visibility;
        String bookingButtonText;
        String headline;
        if (adsDirty != 0L) {
            CPCModel cpcEstimate;
            if (ads != null) {
                site = ads.getSite();
                description = ads.getDescription();
                cpcEstimate = ads.getCpcEstimate();
                bookingButtonText = ads.getBookingButtonText();
                headline = ads.getHeadline();
            }
            else {
                site = null;
                description = null;
                cpcEstimate = null;
                bookingButtonText = null;
                headline = null;
            }
            final boolean adsMissing = ads == null;
            if (adsDirty != 0L) {
                dirty |= adsMissing ? 0x10L : 0x8L;
            }
            // The price is null when ads is null or the ad carries no CPC estimate.
            localizedPrice = cpcEstimate != null ? cpcEstimate.getLocalizedPrice() : null;
            // A null ads hides the whole container instead of showing empty text.
            visibility = adsMissing ? View.GONE : View.VISIBLE;
        }
        else {
            // These values are placeholders: the ads views are written only when bit 0x1 or 0x4 is
            // set, which is exactly when the branch above assigns them.
            visibility = 0;
            localizedPrice = null;
            headline = null;
            site = null;
            description = null;
            bookingButtonText = null;
        }
        // 0x2: car model changed, 0x4: full rebind
        final long carDirty = dirty & 0x6L;
        String bags;
        String totalDisplayPrice;
        String passengers;
        String thumb;
        if (carDirty != 0L) {
            CarMainModel car;
            if (carModel != null) {
                totalDisplayPrice = carModel.getDisplayTotalPrice();
                // A null model or a null nested car leaves every derived car text null, which
                // clears those views.
                car = carModel.getCar();
            }
            else {
                totalDisplayPrice = null;
                car = null;
            }
            if (car != null) {
                bags = car.getBags();
                thumb = car.getThumb();
                passengers = car.getPassengers();
            }
            else {
                thumb = null;
                passengers = null;
                bags = null;
            }
        }
        else {
            thumb = null;
            passengers = null;
            bags = null;
            totalDisplayPrice = null;
        }
        // Example: after only setCarModel, dirty is 0x2, so this block is skipped and the ad views
        // keep their text, while the car block below runs; after invalidateAll, dirty is 0x4 and
        // both blocks run.
        if ((0x5L & dirty) != 0x0L) {
            this.adsContainer.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.headlineText, headline);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.priceText, localizedPrice);
            TextViewBindingAdapter.setText(this.siteText, site);
            TextViewBindingAdapter.setText(this.bookingButtonText, bookingButtonText);
        }
        if (carDirty != 0x0L) {
            // The provider image receives the whole model, but the car image receives only the
            // thumb string, which may be null.
            ImageBindings.loadProviderImage(this.providerImage, carModel);
            ImageBindings.loadCarImage(this.carImage, thumb);
            final TextView brandView = this.brandText;
            // Throws at once if brandText is null, before any text is built.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brandView, "txtView");
            // Defaults to false when the model, the car or the flag itself is null.
            boolean specialClass = false;
            if (carModel != null) {
                final CarMainModel car = carModel.getCar();
                if (car != null) {
                    final Boolean showSpecialClassMessage = car.getShowSpecialClassMessage();
                    if (showSpecialClassMessage != null) {
                        specialClass = showSpecialClassMessage.booleanValue();
                    }
                }
            }
            if (carModel != null) {
                final CarMainModel car = carModel.getCar();
                if (car != null) {
                    final String brand = car.getBrand();
                    if (brand != null) {
                        AppLogger.log("charsizecar = " + brand.length() + " == " + brand);
                        // With the special-class flag, shows an alert icon in place of the last
                        // of the two trailing spaces
                        final SpannableString spannableString = new SpannableString(brand + "  ");
                        final Drawable drawable = androidx.core.content.ContextCompat.getDrawable(brandView.getContext(), R.drawable.alert_icon);
                        if (drawable != null) {
                            // Example: brand "Fiat" gives "Fiat  " of length 6, so the span covers
                            // index 5 to 6, the second trailing space.
                            final int start = spannableString.length() - 1;
                            final int end = spannableString.length();
                            // An ImageSpan draws using the drawable's bounds, so they are set to
                            // its intrinsic size first.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            if (specialClass) {
                                spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            // The text is set whether or not the flag is true, so a plain brand
                            // still carries two trailing spaces; when brand or the drawable is
                            // null, brandText is not written in this pass.
                            brandView.setText(spannableString);
                        }
                    }
                }
            }
            TextViewBindingAdapter.setText(this.passengersText, passengers);
            TextViewBindingAdapter.setText(this.bagsText, bags);
            TextViewBindingAdapter.setText(this.totalPriceText, totalDisplayPrice);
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
            // Assigning 0x4 replaces any pending 0x1 or 0x2 bits, since a full rebind covers both
            // groups.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // There are no observable fields to watch, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public final void setAds(@Nullable final AdsData ads) {
        this.ads = ads;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Id 2 is ads and id 4 is carModel, the same ids setVariable dispatches on.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setCarModel(@Nullable final CarModel carModel) {
        this.carModel = carModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Returns false for any id other than 2 or 4; a value of the wrong type for a matched id
        // fails with a ClassCastException.
        if (2 == variableId) {
            this.setAds((AdsData)value);
        }
        else {
            if (4 != variableId) {
                return false;
            }
            this.setCarModel((CarModel)value);
        }
        return true;
    }
}
