/*
 * Abstract data-binding base for the filter screen. The generated subclass passes the bound views
 * to the constructor, which stores them and adds aliases under the activity's names. With eleven
 * local field slots, the concrete binding can observe up to eleven LiveData on the nullable
 * FilterViewModel set through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.filter.FilterViewModel;
import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

/**
 * Views of the filter screen. The binding drives the steppers, labels and lists from the view
 * model; the filter activity reaches the lists, the seek bar and the price labels under its own names.
 */
public abstract class FilterActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bag;
    @NonNull
    public final ImageView bgplus;
    @NonNull
    public final ImageView bgsub;
    @NonNull
    public final ImageView black;
    @NonNull
    public final ImageView button4;
    @NonNull
    public final RecyclerView menurecycler;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final RecyclerView carClassRecycler;
    @NonNull
    public final RecyclerView policyRecycler;
    @NonNull
    public final TextView plus;
    @NonNull
    public final MaterialButton plusbag;
    @NonNull
    public final TextView carClassLabel;
    @NonNull
    public final TextView reset;
    @NonNull
    public final TextView seemore;
    @NonNull
    public final TextView subbag;
    @NonNull
    public final TextView subperson;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView typenum;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView textView86;
    @NonNull
    public final TextView textView87;
    @NonNull
    public final TextView txtNum;
    /** The activity's names: section list, car class and policy lists, seek bar and price bounds. */
    public final RecyclerView title;
    public final RecyclerView carclassList;
    public final RecyclerView policyList;
    public final RangeSeekBar seekbar;
    public final TextView minval;
    public final TextView maxval;
    public final TextView minPriceText;
    public final TextView maxPriceText;

    /**
     * Bindable, so layout expressions read it. It is null when no model has been stored.
     */
    @Bindable
    @Nullable
    public FilterViewModel mViewModel;

    /**
     * The views arrive in a fixed order. The RecyclerView, ImageView and TextView runs share
     * types, so a swapped pair compiles but binds the wrong view.
     */
    public FilterActivityBinding(Object component, View root, ImageView bag, ImageView bgplus, ImageView bgsub,
            ImageView black, ImageView button4, RecyclerView menurecycler, RangeSeekBar rangeSeekBar,
            RecyclerView carClassRecycler, RecyclerView policyRecycler, TextView plus, MaterialButton plusbag,
            TextView carClassLabel, TextView reset, TextView seemore, TextView subbag, TextView subperson,
            TextView titleText, TextView num, TextView typenum, TextView txtPrice, TextView textView86,
            TextView textView87, TextView txtNum) {
        // Eleven observed LiveData, local field ids 0 to 10.
        super(component, root, 11);
        this.bag = bag;
        this.bgplus = bgplus;
        this.bgsub = bgsub;
        this.black = black;
        this.button4 = button4;
        this.menurecycler = menurecycler;
        this.rangeSeekBar = rangeSeekBar;
        this.carClassRecycler = carClassRecycler;
        this.policyRecycler = policyRecycler;
        this.plus = plus;
        this.plusbag = plusbag;
        this.carClassLabel = carClassLabel;
        this.reset = reset;
        this.seemore = seemore;
        this.subbag = subbag;
        this.subperson = subperson;
        this.titleText = titleText;
        this.num = num;
        this.typenum = typenum;
        this.txtPrice = txtPrice;
        this.textView86 = textView86;
        this.textView87 = textView87;
        this.txtNum = txtNum;
        // title is the menu RecyclerView, not the titleText TextView. The two names point to views
        // of different types.
        this.title = menurecycler;
        this.carclassList = carClassRecycler;
        this.policyList = policyRecycler;
        this.seekbar = rangeSeekBar;
        // minval and minPriceText both alias textView86, and maxval and maxPriceText both alias
        // textView87, so four names reach just two views.
        this.minval = textView86;
        this.maxval = textView87;
        this.minPriceText = textView86;
        this.maxPriceText = textView87;
    }

    /**
     * The concrete binding implements this. Null is accepted.
     */
    public abstract void setViewModel(@Nullable FilterViewModel viewModel);
}
