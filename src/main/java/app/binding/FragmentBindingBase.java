/*
 * Abstract base binding for the search form: it keeps the views that a subclass hands to the
 * constructor and a nullable viewModel variable. The superclass is told to watch seven observable
 * fields, so the subclass must register exactly that many. Subclasses implement setViewModel to
 * store the model and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.ui.search.SearchViewModel;

/** Views of the search form: tabs, locations, dates and times, and the search card. */
public abstract class FragmentBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView swapButton;
    @NonNull
    public final MaterialCardView topCard;
    @NonNull
    public final TextView firstTabView;
    @NonNull
    public final TextView secondTabView;
    @NonNull
    public final TextView dropOffLabel;
    @NonNull
    public final TextView dropOffView;
    @NonNull
    public final TextView startDateView;
    @NonNull
    public final TextView startTimeView;
    @NonNull
    public final TextView endDateView;
    @NonNull
    public final TextView endTimeView;
    @NonNull
    public final MaterialCardView bottomCard;
    @NonNull
    public final TextView pickupView;

    /**
     * Null until a subclass's setViewModel stores a model. A null model still lets a rebind run.
     */
    @Bindable
    @Nullable
    public SearchViewModel viewModel;

    /**
     * Each argument is stored unchanged in the field of the same name. Ten of the views share type
     * TextView, so a subclass that swaps two of them still compiles but fills the wrong view.
     */
    public FragmentBindingBase(Object component, View root, ImageView swapButton, MaterialCardView topCard,
            TextView firstTabView, TextView secondTabView, TextView dropOffLabel, TextView dropOffView,
            TextView startDateView, TextView startTimeView, TextView endDateView, TextView endTimeView,
            MaterialCardView bottomCard, TextView pickupView) {
        // Seven observed fields: selectedTab, startDateText, dropOffLocation, endDateText,
        // startTimeText, pickupLocation and endTimeText.
        super(component, root, 7);
        this.swapButton = swapButton;
        this.topCard = topCard;
        this.firstTabView = firstTabView;
        this.secondTabView = secondTabView;
        this.dropOffLabel = dropOffLabel;
        this.dropOffView = dropOffView;
        this.startDateView = startDateView;
        this.startTimeView = startTimeView;
        this.endDateView = endDateView;
        this.endTimeView = endTimeView;
        this.bottomCard = bottomCard;
        this.pickupView = pickupView;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
