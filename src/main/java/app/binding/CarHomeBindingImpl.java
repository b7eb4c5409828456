/*
 * Binds a car detail screen layout to a CarDetailViewModel: the constructor locates 39 views,
 * creates six click callbacks and marks the binding dirty, and executeBindings later pushes view
 * model state into the views. Changes come in through onFieldChange, which maps each of seven
 * observed LiveData slots to one dirty bit, while setViewModel raises bit 0x80 and invalidateAll
 * raises bit 0x100. executeBindings snapshots and clears mDirtyFlags under the object's lock,
 * recomputes only the values whose masks meet the snapshot, and then writes them to the views.
 * Clicks come back through _internalCallbackOnClick, which turns each callback's source id into a
 * tab index on the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CarMainModel;
import com.teldetix.rentalcars.dataprovider.CarModel;

import fa.ClickCallback;
import app.rendato.CarDetailViewModel;
import app.rental.ImageBindings;

public final class CarHomeBindingImpl extends CarDetailBinding implements ClickCallback.Listener {

    /**
     * Maps layout ids of views that carry no binding tag to slots 18 to 38 of the bindings array,
     * leaving slots 0 to 17 for the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 18);
        sViewsWithIds.put(R.id.imageView17, 19);
        sViewsWithIds.put(R.id.imageView16, 20);
        sViewsWithIds.put(R.id.topbar, 21);
        sViewsWithIds.put(R.id.offerrecycler, 22);
        sViewsWithIds.put(R.id.view23, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.carsrecycler, 25);
        sViewsWithIds.put(R.id.textView411, 26);
        sViewsWithIds.put(R.id.guideline7, 27);
        sViewsWithIds.put(R.id.carimgsec, 28);
        sViewsWithIds.put(R.id.textView49, 29);
        sViewsWithIds.put(R.id.mapsec, 30);
        sViewsWithIds.put(R.id.mapcard, 31);
        sViewsWithIds.put(R.id.textView50, 32);
        sViewsWithIds.put(R.id.imageView24, 33);
        sViewsWithIds.put(R.id.imageView25, 34);
        sViewsWithIds.put(R.id.textView53, 35);
        sViewsWithIds.put(R.id.textView54, 36);
        sViewsWithIds.put(R.id.textView55, 37);
        sViewsWithIds.put(R.id.textView56, 38);
    }
    /**
     * Each callback carries the source id given in the constructor, and _internalCallbackOnClick
     * switches on that id. The number in a field name is not that id: mCallback17, for example,
     * carries id 1.
     */
    public final ClickCallback mCallback19;
    public final ClickCallback mCallback22;
    public final ClickCallback mCallback20;
    public final ClickCallback mCallback18;
    public final ClickCallback mCallback17;
    public final ClickCallback mCallback21;

    public CarHomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills a 39-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private CarHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and is not passed up. Each cast must match the view
        // type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root
            , (RecyclerView) bindings[25]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[14]
            , (RecyclerView) bindings[22]
            , (ShimmerFrameLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (MaterialCardView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (View) bindings[11]
            , (View) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views, now that each view has been
        // captured in a field.
        this.backButton.setTag(null);
        this.brandText.setTag(null);
        this.callView.setTag(null);
        this.carImage.setTag(null);
        this.carView.setTag(null);
        this.dateText.setTag(null);
        this.enabledLayout.setTag(null);
        this.errorView.setTag(null);
        this.loadingLayout.setTag(null);
        this.mapView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.offerView.setTag(null);
        this.pickupDateText.setTag(null);
        this.providerImage.setTag(null);
        this.returnText.setTag(null);
        this.stepOneIndicator.setTag(null);
        this.stepTwoIndicator.setTag(null);
        this.topbarView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        mCallback19 = new ClickCallback(this, 4);
        mCallback22 = new ClickCallback(this, 5);
        mCallback20 = new ClickCallback(this, 6);
        mCallback18 = new ClickCallback(this, 2);
        mCallback17 = new ClickCallback(this, 1);
        mCallback21 = new ClickCallback(this, 3);
        // Runs after the callbacks are assigned, because the pass it schedules installs them as
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask that executeBindings tests, so this single bit
                // forces every value to be recomputed and every view, including the click
                // listeners, to be rewritten.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 leaves the binding untouched and returns false, so the caller knows
        // the variable was not applied.
        if (4 == variableId) {
            setViewModel((CarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable CarDetailViewModel ViewModel) {
        // The field is written before the dirty bit so that the next pass reads the new view
        // model. Bit 0x80 is in every value mask but not in the listener mask, so a new view model
        // refreshes all bound values but leaves the listeners alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // dateLabel, 1 stepIndex, 2 returnLabel, 3 enabledView, 4 pickupLabel, 5 loadingView, 6
        // errorState.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelStepIndex((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelReturnLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelEnabledView((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPickupLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingView((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelErrorState((androidx.lifecycle.LiveData) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Each handler below sets one dirty bit, doubling per slot from 0x1 for slot 0 up to 0x40 for
     * slot 6, and returns true so a rebind is scheduled. A fieldId other than 0 is ignored and
     * returns false.
     */
    private boolean onChangeViewModelDateLabel(androidx.lifecycle.LiveData ViewModelDateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStepIndex(androidx.lifecycle.LiveData ViewModelStepIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReturnLabel(androidx.lifecycle.LiveData ViewModelReturnLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabledView(LiveData ViewModelEnabledView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickupLabel(androidx.lifecycle.LiveData ViewModelPickupLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingView(LiveData ViewModelLoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 meets only mask 0x1c0 in executeBindings, so an errorState change refreshes nothing
     * but the error view's visibility.
     */
    private boolean onChangeViewModelErrorState(androidx.lifecycle.LiveData ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDateLabelGet = null;
        CarDetailViewModel viewModel = mViewModel;
        String viewModelReturnLabelGet = null;
        CarModel viewModelCar = null;
        boolean viewModelEnabledViewGet = false;
        CarMainModel viewModelCarGetCar = null;
        boolean viewModelLoadingViewGet = false;
        boolean viewModelErrorStateGet = false;
        int enabledVisibility = 0;
        int loadingVisibility = 0;
        int errorVisibility = 0;
        int stepOneColor = 0;
        int stepTwoColor = 0;
        String viewModelCarGetCarGetThumb = null;
        LiveData viewModelPickupLabel = null;
        String viewModelPickupLabelGet = null;
        LiveData viewModelReturnLabel = null;
        LiveData viewModelStepIndex = null;
        String viewModelCarGetCarGetBrand = null;
        LiveData viewModelDateLabel = null;
        LiveData viewModelEnabledView = null;
        LiveData viewModelLoadingView = null;
        LiveData viewModelErrorState = null;

        // 0x1ff covers the seven LiveData bits, the view model bit 0x80 and the full-refresh bit
        // 0x100. Each block below reruns only when its own bit, 0x80 or 0x100 is set. For example,
        // a dateLabel change alone gives 0x1, which meets 0x181 but not 0x182, so only the date
        // text is recomputed.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateLabel
                        viewModelDateLabel = viewModel.dateLabel;
                    }
                    // Moves observation slot 0 onto the current dateLabel, or drops it when that
                    // is null, so later changes to it reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelDateLabel);


                    if (viewModelDateLabel != null) {
                        // read viewModel.dateLabel.getValue()
                        viewModelDateLabelGet = (String) viewModelDateLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.stepIndex
                        viewModelStepIndex = viewModel.stepIndex;
                    }
                    updateLiveDataRegistration(1, viewModelStepIndex);

                // safeUnbox turns a missing view model, LiveData or value into 0. Index 0 paints
                // the second indicator darkorange and the first separator_grey. Any index other
                // than 0 or 1, such as 2, greys both indicators.
                int stepIndexValue = ViewDataBinding.safeUnbox(viewModelStepIndex != null ? (Integer) viewModelStepIndex.getValue() : null);
                // the first indicator is highlighted for step 1, the second one for step 0
                boolean stepOneActive = stepIndexValue == 1;
                boolean stepTwoActive = stepIndexValue == 0;
                // These local bits record which colour branch was taken. They lie above 0x1ff and
                // are never written back to mDirtyFlags.
                if (stepOneActive) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
                if (stepTwoActive) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }

                stepOneColor = ViewDataBinding.getColorFromResource(stepOneIndicator, stepOneActive ? R.color.darkorange : R.color.separator_grey);
                stepTwoColor = ViewDataBinding.getColorFromResource(stepTwoIndicator, stepTwoActive ? R.color.darkorange : R.color.separator_grey);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.returnLabel
                        viewModelReturnLabel = viewModel.returnLabel;
                    }
                    updateLiveDataRegistration(2, viewModelReturnLabel);


                    if (viewModelReturnLabel != null) {
                        // read viewModel.returnLabel.getValue()
                        viewModelReturnLabelGet = (String) viewModelReturnLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabledView
                        viewModelEnabledView = viewModel.enabledView;
                    }
                    updateLiveDataRegistration(3, viewModelEnabledView);

                // A null enabledView or a null value counts as false, which hides enabledLayout
                // with View.GONE.
                viewModelEnabledViewGet = ViewDataBinding.safeUnbox(viewModelEnabledView != null ? (Boolean) viewModelEnabledView.getValue() : null);
                        if (viewModelEnabledViewGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    // read viewModel.enabledView.getValue() ? View.VISIBLE : View.GONE
                    enabledVisibility = viewModelEnabledViewGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pickupLabel
                        viewModelPickupLabel = viewModel.pickupLabel;
                    }
                    updateLiveDataRegistration(4, viewModelPickupLabel);


                    if (viewModelPickupLabel != null) {
                        // read viewModel.pickupLabel.getValue()
                        viewModelPickupLabelGet = (String) viewModelPickupLabel.getValue();
                    }
            }
            // car is a plain field, not LiveData, so it has no observation slot. Brand, thumbnail
            // and provider image refresh only on a new view model or a full refresh, which
            // together make mask 0x180.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.car
                        viewModelCar = viewModel.car;
                    }
                    if (viewModelCar != null) {
                        // read viewModel.car.getCar()
                        viewModelCarGetCar = viewModelCar.getCar();
                    }


                    // Thumb and brand stay null when car or its inner model is null, and are
                    // passed on as null to the image loader and the text setter.
                    if (viewModelCarGetCar != null) {
                        // read viewModel.car.getCar().getThumb()
                        viewModelCarGetCarGetThumb = viewModelCarGetCar.getThumb();
                        // read viewModel.car.getCar().getBrand()
                        viewModelCarGetCarGetBrand = viewModelCarGetCar.getBrand();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadingView
                        viewModelLoadingView = viewModel.loadingView;
                    }
                    updateLiveDataRegistration(5, viewModelLoadingView);

                // A null loading state counts as false and hides loadingLayout.
                viewModelLoadingViewGet = ViewDataBinding.safeUnbox(viewModelLoadingView != null ? (Boolean) viewModelLoadingView.getValue() : null);
                        if (viewModelLoadingViewGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    // read viewModel.loadingView.getValue() ? View.VISIBLE : View.GONE
                    loadingVisibility = viewModelLoadingViewGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.errorState;
                    }
                    updateLiveDataRegistration(6, viewModelErrorState);

                // A null view model or a null value unboxes to false, which leaves errorView
                // visible.
                viewModelErrorStateGet = ViewDataBinding.safeUnbox(viewModelErrorState != null ? (Boolean) viewModelErrorState.getValue() : null);
                        if (viewModelErrorStateGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                // read viewModel.errorState.getValue() ? View.GONE : View.VISIBLE
                errorVisibility = viewModelErrorStateGet ? View.GONE : View.VISIBLE;
            }
        }
        // Each view write uses the same mask as the read above it, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.errorView.setVisibility(errorVisibility);
        }
        // Listeners are set only on a full refresh (0x100), since the callbacks are final and
        // never change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backButton.setOnClickListener(mCallback17);
            this.callView.setOnClickListener(mCallback21);
            this.carView.setOnClickListener(mCallback19);
            this.mapView.setOnClickListener(mCallback22);
            this.offerView.setOnClickListener(mCallback18);
            this.topbarView.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // providerImage is given the whole car model, not a single field of it.
            ImageBindings.loadCarImage(this.carImage, viewModelCarGetCarGetThumb);
            ImageBindings.loadProviderImage(this.providerImage, viewModelCar);
            TextViewBindingAdapter.setText(this.brandText, viewModelCarGetCarGetBrand);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.enabledLayout.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelDateLabelGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.pickupDateText, viewModelPickupLabelGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.returnText, viewModelReturnLabelGet);
        }
        // Both indicators are repainted together because one stepIndex value decides both colours.
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindingAdapter.setBackground(this.stepOneIndicator, Converters.convertColorToDrawable(stepOneColor));
            ViewBindingAdapter.setBackground(this.stepTwoIndicator, Converters.convertColorToDrawable(stepTwoColor));
        }
    }

    // maps the clicked callback's source id to the tab index of the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Source ids map to views as 1 back, 2 offer (share), 3 call, 4 car, 5 map, 6 top bar. Call
        // and map both select tab 5.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                final CarDetailViewModel viewModel = mViewModel;
                // A click that arrives before setViewModel, or after the view model is set to
                // null, is dropped.
                if (viewModel != null) {
                    viewModel.setTabIndex(1);
                }
                break;
            }
            case 2: {
                final CarDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setTabIndex(2);
                }
                break;
            }
            case 3: {
                final CarDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setTabIndex(5);
                }
                break;
            }
            case 4: {
                final CarDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setTabIndex(4);
                }
                break;
            }
            case 5: {
                final CarDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setTabIndex(5);
                }
                break;
            }
            case 6: {
                final CarDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setTabIndex(6);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
