/*
 * Looks up the ad dialog's card, close icon, texts, logo and shimmer once, by id, in the
 * constructor, and keeps them as final fields that callers fill and show. The layout binds no
 * variables, so nothing here updates the views later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;

/** Views of the ad dialog; the layout binds no variables. */
public final class AdLayoutBinding extends ViewsOnlyBinding {
    @NonNull
    public final MaterialCardView adCard;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvHeadline;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final AppCompatImageView ivLogo;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * root must be the inflated ad layout: findViewById returns null for any of these ids it does
     * not contain. bindingComponent may be null and is passed up unchanged.
     */
    public AdLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        this.adCard = root.findViewById(R.id.ad_card);
        this.ivClose = root.findViewById(R.id.iv_close);
        this.tvHeadline = root.findViewById(R.id.tv_headline);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.ivLogo = root.findViewById(R.id.iv_logo);
        this.shimmerLayout = root.findViewById(R.id.shimmer_layout);
    }
}
