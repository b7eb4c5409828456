/*
 * Abstract base that holds the logo image and shimmer layout views, which the subclass constructor
 * passes in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LogoShimmerBindingBase extends ViewDataBinding {
   public static final int bindingIndex;
   public final androidx.appcompat.widget.AppCompatImageView logoImage;
   public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    static {
        bindingIndex = 0;
    }

    public LogoShimmerBindingBase(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView logoImage, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
    ) {
        // Zero local observed fields, consistent with the subclass, whose onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.shimmerLayout = shimmerLayout;
    }

}
