/*
 * Declares the abstract binding for an ad card layout. It holds final references to two cards, a
 * logo image, a shimmer placeholder and the headline and description text views, plus a bindable
 * ads value. Subclasses push that value into the views once it is set through setAds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.dataprovider.AdsData;

public abstract class AdsCardBinding extends ViewDataBinding {
    @Bindable
    public AdsData ads;
    @NonNull
    public final MaterialCardView adCard;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final MaterialCardView dealCard;
    @NonNull
    public final ShimmerFrameLayout shimmerProgress;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView headlineView;

    public AdsCardBinding(@Nullable Object bindingComponent,
                          @NonNull View root,
                          @NonNull MaterialCardView adCard,
                          @NonNull AppCompatImageView logoImage,
                          @NonNull MaterialCardView dealCard,
                          @NonNull ShimmerFrameLayout shimmerProgress,
                          @NonNull TextView descriptionView,@NonNull TextView headlineView) {
        // The zero passed on means no observable fields are tracked, so this binding never
        // receives field-change callbacks.
        super(bindingComponent, root, 0);
        this.adCard = adCard;
        this.logoImage = logoImage;
        this.dealCard = dealCard;
        this.shimmerProgress = shimmerProgress;
        this.descriptionView = descriptionView;
        this.headlineView = headlineView;
    }

    public static final int NO_ID = 0;

    public abstract void setAds(AdsData ads);
}
