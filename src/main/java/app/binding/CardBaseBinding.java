/*
 * Abstract binding base that holds an icon view and title and subtitle text views, which a
 * subclass supplies through the constructor after locating them in its layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public CardBaseBinding(final Object o, final View view, final ImageView iconView, final TextView titleView, final TextView subtitleView) {
        // The final 0 tells ViewDataBinding that there are no observable local fields to track.
        super(o, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
