/*
 * Binds a filter screen's views to a FilterViewModel. Stepper buttons move passenger and bag
 * counts through lists of allowed values, preset buttons set a fixed passenger count, and LiveData
 * values drive texts, icons and visibility. Clicks arrive through ClickCallback objects as
 * numbered ids and are dispatched in onViewCallback. Pending work is kept as bits in mDirtyFlags:
 * each observed LiveData sets its own bit through onFieldChange, setViewModel sets 2048 and
 * invalidateAll sets 4096, and each of these paths asks for a rebind. executeBindings then takes
 * and clears the bits under the lock, re-reads only the LiveData whose masks match, and writes the
 * results into the views.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CountClassModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;

import app.callback.ClickCallback;
import app.filter.FilterViewModel;
import androidx.appcompat.content.res.AppCompatResources;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.util.Collections;
import java.util.List;

public final class SearchFilterBinding extends FilterActivityBinding implements ClickCallback.ClickListener {

    /**
     * Maps layout ids to slots 20–34 of the 35-entry array built by mapBindings; the constructor
     * reads the other views from slots 0–19, with slot 0 being the root ConstraintLayout.
     */
    public static final SparseIntArray sViewIndices = new SparseIntArray();

    static {
        sViewIndices.put(R.id.appBarLayout, 20);
        sViewIndices.put(R.id.catname, 21);
        sViewIndices.put(R.id.textView37, 22);
        sViewIndices.put(R.id.seeksec, 23);
        sViewIndices.put(R.id.textView63, 24);
        sViewIndices.put(R.id.textView75, 25);
        sViewIndices.put(R.id.textView76, 26);
        sViewIndices.put(R.id.textView78, 27);
        sViewIndices.put(R.id.textView84, 28);
        sViewIndices.put(R.id.pricesec, 29);
        sViewIndices.put(R.id.rangeSeekBar, 30);
        sViewIndices.put(R.id.textView86, 31);
        sViewIndices.put(R.id.textView87, 32);
        sViewIndices.put(R.id.menurecycler, 33);
        sViewIndices.put(R.id.textView21, 34);
    }

    /**
     * Pending-change bits: 1 through 1024 stand for the eleven observed LiveData fields in
     * local-field order 0–10, 2048 means the view model was replaced and 4096 means a full pass
     * that also attaches click listeners. The initial -1 has every bit set, but the constructor's
     * invalidateAll overwrites it with 4096.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mResetClickCallback;
    public final ClickCallback mSubbagClickCallback;
    public final ClickCallback mButton4ClickCallback;
    public final ClickCallback mSeemoreClickCallback;
    public final ClickCallback mPlusClickCallback;
    public final ClickCallback mBgplusClickCallback;
    public final ClickCallback mTitleClickCallback;
    public final ClickCallback mPlusbagClickCallback;
    public final ClickCallback mBagClickCallback;
    public final ClickCallback mBlackClickCallback;
    public final ClickCallback mBgsubClickCallback;
    public final ClickCallback mSubpersonClickCallback;

    public SearchFilterBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns 35 slots, placing views with ids by
        // sViewIndices; the private constructor then casts each slot to its view type for the
        // superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, null, sViewIndices));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[1], (RecyclerView) bindings[33], (RangeSeekBar) bindings[30], (RecyclerView) bindings[5], (RecyclerView) bindings[18], (TextView) bindings[2], (MaterialButton) bindings[19], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[16]);

        // Clears the tag each bound view carried for mapBindings, once the view has been placed in
        // its slot.
        this.bag.setTag(null);
        this.bgplus.setTag(null);
        this.bgsub.setTag(null);
        this.black.setTag(null);
        this.button4.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.carClassRecycler.setTag(null);
        this.policyRecycler.setTag(null);
        this.plus.setTag(null);
        this.plusbag.setTag(null);
        this.carClassLabel.setTag(null);
        this.reset.setTag(null);
        this.seemore.setTag(null);
        this.subbag.setTag(null);
        this.subperson.setTag(null);
        this.titleText.setTag(null);
        this.num.setTag(null);
        this.typenum.setTag(null);
        this.txtPrice.setTag(null);
        this.txtNum.setTag(null);

        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // The second argument is the sourceId handed back to onViewCallback, and ids 1–12 match
        // its switch cases; for example a click on reset arrives as 4 and sets two passengers.
        this.mResetClickCallback = new ClickCallback(this, 4);
        this.mSubbagClickCallback = new ClickCallback(this, 5);
        this.mButton4ClickCallback = new ClickCallback(this, 1);
        this.mSeemoreClickCallback = new ClickCallback(this, 3);
        this.mPlusClickCallback = new ClickCallback(this, 2);
        this.mBgplusClickCallback = new ClickCallback(this, 8);
        this.mTitleClickCallback = new ClickCallback(this, 11);
        this.mPlusbagClickCallback = new ClickCallback(this, 12);
        this.mBagClickCallback = new ClickCallback(this, 6);
        this.mBlackClickCallback = new ClickCallback(this, 9);
        this.mBgsubClickCallback = new ClickCallback(this, 7);
        this.mSubpersonClickCallback = new ClickCallback(this, 10);
        // Requests the first pass: bit 4096 is part of every mask in executeBindings, so
        // listeners, texts, icons and visibility are all applied before any LiveData has changed.
        invalidateAll();
    }

    @Override
    public void onViewCallback(int sourceId) {
        // Starts empty so the stepping cases leave the count untouched when the filter model, its
        // count class or its value list is missing.
        List<Integer> steps = Collections.emptyList();
        FilterViewModel viewModel;
        // Ids 1–5 and 10–12 set a fixed passenger count, 6 and 7 step passengers up and down, and
        // 8 and 9 step bags up and down. Every case does nothing while no view model is bound.
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(1);
                    break;
                } break;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // The preset count does not follow the id order: id 2 gives four, id 4 gives
                    // two and id 12 gives three.
                    viewModel.setPassengers(4);
                    break;
                } break;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(5);
                    break;
                } break;
            case 4:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(2);
                    break;
                } break;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(6);
                    break;
                } break;
            case 6:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // Step the passenger count to the next allowed value
                    try {
                        FilterModel filterModel = viewModel.filterModel;
                        if (filterModel != null) {
                            CountClassModel passengers = filterModel.getPassengers();
                            if (passengers != null) {
                                List<Integer> values = passengers.getValues();
                                if (values != null) {
                                    steps = values;
                                }
                            }
                        }
                        if (!steps.isEmpty()) {
                            // The cast expects an Integer in the LiveData; getValue is null while
                            // nothing has been set, which the next line replaces with 1.
                            Integer current = (Integer) viewModel.selectedPassengers.getValue();
                            // Moves one position up the allowed list: with values [1, 2, 4] and a
                            // count of 2, indexOf gives 1 and the new count is values[2] = 4. From
                            // the last position get throws IndexOutOfBoundsException, the catch
                            // prints it and the count stays; a count absent from the list gives
                            // indexOf -1, so the first allowed value is chosen.
                            viewModel.selectedPassengers.setValue(steps.get(steps.indexOf(current != null ? current : 1) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits after the catch, so it runs whether or not the step succeeded.
                    viewModel.updateStepperStates();
                    break;
                } break;
            case 7:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // Step the passenger count to the previous allowed value
                    try {
                        FilterModel filterModel = viewModel.filterModel;
                        if (filterModel != null) {
                            CountClassModel passengers = filterModel.getPassengers();
                            if (passengers != null) {
                                List<Integer> values = passengers.getValues();
                                if (values != null) {
                                    steps = values;
                                }
                            }
                        }
                        if (!steps.isEmpty()) {
                            Integer current = (Integer) viewModel.selectedPassengers.getValue();
                            // Moves one position down: with values [1, 2, 4] and a count of 4,
                            // indexOf gives 2 and the new count is 2. From the first position, or
                            // for a count absent from the list, the index becomes -1 or -2, get
                            // throws and the catch keeps the old count.
                            viewModel.selectedPassengers.setValue(steps.get(steps.indexOf(current != null ? current : 1) - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel.updateStepperStates();
                    break;
                } break;
            case 8:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // Step the bag count to the next allowed value
                    try {
                        FilterModel filterModel = viewModel.filterModel;
                        if (filterModel != null) {
                            CountClassModel bags = filterModel.getBags();
                            if (bags != null) {
                                List<Integer> values = bags.getValues();
                                if (values != null) {
                                    steps = values;
                                }
                            }
                        }
                        if (!steps.isEmpty()) {
                            Integer current = (Integer) viewModel.selectedBags.getValue();
                            // Same stepping as for passengers but on selectedBags and the bag
                            // value list; a null bag count is also read as 1, so with values [0,
                            // 1, 2] and no count yet, indexOf(1) is 1 and the new count is 2.
                            viewModel.selectedBags.setValue(steps.get(steps.indexOf(current != null ? current : 1) + 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel.updateStepperStates();
                    break;
                } break;
            case 9:
                viewModel = mViewModel;
                if (viewModel != null) {
                    // Step the bag count to the previous allowed value
                    try {
                        FilterModel filterModel = viewModel.filterModel;
                        if (filterModel != null) {
                            CountClassModel bags = filterModel.getBags();
                            if (bags != null) {
                                List<Integer> values = bags.getValues();
                                if (values != null) {
                                    steps = values;
                                }
                            }
                        }
                        if (!steps.isEmpty()) {
                            Integer current = (Integer) viewModel.selectedBags.getValue();
                            // From the first allowed bag value the index becomes -1; the catch
                            // absorbs the exception and the bag count stays where it was.
                            viewModel.selectedBags.setValue(steps.get(steps.indexOf(current != null ? current : 1) - 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    viewModel.updateStepperStates();
                    break;
                } break;
            case 10:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(7);
                    break;
                } break;
            case 11:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(8);
                    break;
                } break;
            case 12:
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setPassengers(3);
                    break;
                } break;
        }
    }

    @Override
    public void setViewModel( FilterViewModel ViewModel) {
        // Stored before taking the lock; executeBindings copies this field into a local once, so a
        // single pass works against one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2048 is in every LiveData mask, so the next pass re-reads all eleven fields and
            // moves each observer registration to the new model's objects.
            mDirtyFlags |= 2048;
        }
        // Id 4 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of running it in this call.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Locals keep their defaults (null, or 0, which equals View.VISIBLE) when their block is
        // skipped; the view setters at the end test the same masks, so a skipped default is never
        // written.
        Drawable canIncreaseBagsDrawable = null;
        Drawable canDecreaseBagsDrawable = null;
        String selectedBagsText = null;
        String averagePriceText = null;
        Drawable canDecreasePassengersDrawable = null;
        int hasSelectedCarClassVisibility = 0;
        int hasCarClassesVisibility = 0;
        Drawable canIncreasePassengersDrawable = null;
        String selectedPassengersText = null;
        String moreLabelText = null;
        int hasPoliciesVisibility = 0;
        // Takes and clears the bits as one step under the lock, so a change that lands while the
        // views are being updated sets a fresh bit and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel viewModel = mViewModel;
        // 8191 covers bits 1 through 4096, every bit this binding sets; with none pending, no
        // LiveData is read.
        if ((8191 & dirtyFlags) != 0) {

            // 6145 = 1 | 2048 | 4096: selectedPassengers is re-read when it changed, when the view
            // model was replaced, or on a full pass. Every later mask follows this pattern with
            // its own bit.
            if ((dirtyFlags & 6145) != 0) {
                LiveData<Integer> viewModelSelectedPassengers = null;
                if (viewModel != null) {
                    viewModelSelectedPassengers = viewModel.selectedPassengers;
                }
                // Observes this LiveData as local field 0, dropping whatever was observed in that
                // slot before; a later change reaches onFieldChange(0, ...) and sets bit 1.
                // Passing null when no view model is bound only stops observing.
                updateLiveDataRegistration(0, viewModelSelectedPassengers);

                Integer viewModelSelectedPassengersValue = null;
                if (viewModelSelectedPassengers != null) {
                    viewModelSelectedPassengersValue = viewModelSelectedPassengers.getValue();
                }
                if (viewModelSelectedPassengersValue != null) {
                    // A null count leaves the text null, which empties num below.
                    selectedPassengersText = viewModelSelectedPassengersValue.toString();
                }
            }
            if ((dirtyFlags & 6146) != 0) {
                LiveData<Boolean> viewModelCanIncreaseBags = null;
                if (viewModel != null) {
                    viewModelCanIncreaseBags = viewModel.canIncreaseBags;
                }
                updateLiveDataRegistration(1, viewModelCanIncreaseBags);

                Boolean viewModelCanIncreaseBagsValue = null;
                if (viewModelCanIncreaseBags != null) {
                    viewModelCanIncreaseBagsValue = viewModelCanIncreaseBags.getValue();
                }

                // safeUnbox turns a missing value, or a missing view model, into false.
                boolean canIncreaseBags = ViewDataBinding.safeUnbox(viewModelCanIncreaseBagsValue);
                if((dirtyFlags & 6146) != 0) {
                    if(canIncreaseBags) {
                            dirtyFlags |= 67108864L;
                    }
                    else {
                            dirtyFlags |= 33554432L;
                    }
                }

                // A true flag selects add_grey for bgplus and false selects add_icon, loaded with
                // bgplus's own context.
                canIncreaseBagsDrawable = canIncreaseBags ?
                    AppCompatResources.getDrawable(this.bgplus.getContext(), R.drawable.add_grey) :
                    AppCompatResources.getDrawable(this.bgplus.getContext(), R.drawable.add_icon)
                ;
            }
            if ((dirtyFlags & 6148) != 0) {
                LiveData<Boolean> viewModelCanIncreasePassengers = null;
                if (viewModel != null) {
                    viewModelCanIncreasePassengers = viewModel.canIncreasePassengers;
                }
                updateLiveDataRegistration(2, viewModelCanIncreasePassengers);

                Boolean viewModelCanIncreasePassengersValue = null;
                if (viewModelCanIncreasePassengers != null) {
                    viewModelCanIncreasePassengersValue = viewModelCanIncreasePassengers.getValue();
                }

                boolean canIncreasePassengers = ViewDataBinding.safeUnbox(viewModelCanIncreasePassengersValue);
                if((dirtyFlags & 6148) != 0) {
                    if(canIncreasePassengers) {
                            dirtyFlags |= 16777216L;
                    }
                    else {
                            dirtyFlags |= 8388608L;
                    }
                }

                // The passenger-increase flag picks the icon shown on bag: true gives add_grey,
                // false gives add_icon.
                canIncreasePassengersDrawable = canIncreasePassengers ?
                    AppCompatResources.getDrawable(this.bag.getContext(), R.drawable.add_grey) :
                    AppCompatResources.getDrawable(this.bag.getContext(), R.drawable.add_icon)
                ;
            }
            if ((dirtyFlags & 6152) != 0) {
                LiveData<Boolean> viewModelCanDecreaseBags = null;
                if (viewModel != null) {
                    viewModelCanDecreaseBags = viewModel.canDecreaseBags;
                }
                updateLiveDataRegistration(3, viewModelCanDecreaseBags);

                Boolean viewModelCanDecreaseBagsValue = null;
                if (viewModelCanDecreaseBags != null) {
                    viewModelCanDecreaseBagsValue = viewModelCanDecreaseBags.getValue();
                }

                boolean canDecreaseBags = ViewDataBinding.safeUnbox(viewModelCanDecreaseBagsValue);
                if((dirtyFlags & 6152) != 0) {
                    if(canDecreaseBags) {
                            dirtyFlags |= 65536L;
                    }
                    else {
                            dirtyFlags |= 32768L;
                    }
                }

                // black shows the bag-decrease icon: true gives sub_grey, false gives sub_icon.
                Context context = this.black.getContext();
                canDecreaseBagsDrawable = canDecreaseBags ?
                    AppCompatResources.getDrawable(context, R.drawable.sub_grey) :
                    AppCompatResources.getDrawable(context, R.drawable.sub_icon)
                ;
            }
            if ((dirtyFlags & 6160) != 0) {
                LiveData<Boolean> viewModelHasSelectedCarClass = null;
                if (viewModel != null) {
                    viewModelHasSelectedCarClass = viewModel.hasSelectedCarClass;
                }
                updateLiveDataRegistration(4, viewModelHasSelectedCarClass);

                Boolean viewModelHasSelectedCarClassValue = null;
                if (viewModelHasSelectedCarClass != null) {
                    viewModelHasSelectedCarClassValue = viewModelHasSelectedCarClass.getValue();
                }

                boolean hasSelectedCarClass = ViewDataBinding.safeUnbox(viewModelHasSelectedCarClassValue);
                if((dirtyFlags & 6160) != 0) {
                    if(hasSelectedCarClass) {
                            dirtyFlags |= 1048576L;
                    }
                    else {
                            dirtyFlags |= 524288L;
                    }
                }

                // GONE, not INVISIBLE, so a hidden seemore also gives up its layout space; seemore
                // is the only view tied to this flag.
                hasSelectedCarClassVisibility = hasSelectedCarClass ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6176) != 0) {
                LiveData<Integer> viewModelSelectedBags = null;
                if (viewModel != null) {
                    viewModelSelectedBags = viewModel.selectedBags;
                }
                updateLiveDataRegistration(5, viewModelSelectedBags);

                Integer viewModelSelectedBagsValue = null;
                if (viewModelSelectedBags != null) {
                    viewModelSelectedBagsValue = viewModelSelectedBags.getValue();
                }
                if (viewModelSelectedBagsValue != null) {
                    // A null bag count leaves typenum empty rather than showing a number.
                    selectedBagsText = viewModelSelectedBagsValue.toString();
                }
            }
            if ((dirtyFlags & 6208) != 0) {
                LiveData<Boolean> viewModelHasCarClasses = null;
                if (viewModel != null) {
                    viewModelHasCarClasses = viewModel.hasCarClasses;
                }
                updateLiveDataRegistration(6, viewModelHasCarClasses);

                Boolean viewModelHasCarClassesValue = null;
                if (viewModelHasCarClasses != null) {
                    viewModelHasCarClassesValue = viewModelHasCarClasses.getValue();
                }

                boolean hasCarClasses = ViewDataBinding.safeUnbox(viewModelHasCarClassesValue);
                if((dirtyFlags & 6208) != 0) {
                    if(hasCarClasses) {
                            dirtyFlags |= 16384L;
                    }
                    else {
                            dirtyFlags |= 8192L;
                    }
                }

                // This one flag drives three views below: carClassRecycler, carClassLabel and
                // reset.
                hasCarClassesVisibility = hasCarClasses ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6272) != 0) {
                LiveData<String> viewModelAveragePriceText = null;
                if (viewModel != null) {
                    viewModelAveragePriceText = viewModel.averagePriceText;
                }
                updateLiveDataRegistration(7, viewModelAveragePriceText);

                // The text is used as it is; a null LiveData or value leaves txtPrice empty.
                if (viewModelAveragePriceText != null) {
                    averagePriceText = viewModelAveragePriceText.getValue();
                }
            }
            if ((dirtyFlags & 6400) != 0) {
                LiveData<Boolean> viewModelHasPolicies = null;
                if (viewModel != null) {
                    viewModelHasPolicies = viewModel.hasPolicies;
                }
                updateLiveDataRegistration(8, viewModelHasPolicies);

                Boolean viewModelHasPoliciesValue = null;
                if (viewModelHasPolicies != null) {
                    viewModelHasPoliciesValue = viewModelHasPolicies.getValue();
                }

                boolean hasPolicies = ViewDataBinding.safeUnbox(viewModelHasPoliciesValue);
                if((dirtyFlags & 6400) != 0) {
                    if(hasPolicies) {
                            dirtyFlags |= 262144L;
                    }
                    else {
                            dirtyFlags |= 131072L;
                    }
                }

                // Drives policyRecycler and txtNum together.
                hasPoliciesVisibility = hasPolicies ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 6656) != 0) {
                LiveData<Boolean> viewModelCanDecreasePassengers = null;
                if (viewModel != null) {
                    viewModelCanDecreasePassengers = viewModel.canDecreasePassengers;
                }
                updateLiveDataRegistration(9, viewModelCanDecreasePassengers);

                Boolean viewModelCanDecreasePassengersValue = null;
                if (viewModelCanDecreasePassengers != null) {
                    viewModelCanDecreasePassengersValue = viewModelCanDecreasePassengers.getValue();
                }

                boolean canDecreasePassengers = ViewDataBinding.safeUnbox(viewModelCanDecreasePassengersValue);
                if((dirtyFlags & 6656) != 0) {
                    if(canDecreasePassengers) {
                            dirtyFlags |= 4194304L;
                    }
                    else {
                            dirtyFlags |= 2097152L;
                    }
                }

                // bgsub shows the passenger-decrease icon; here the resource id is chosen first
                // and loaded by one getDrawable call, with true giving sub_grey.
                canDecreasePassengersDrawable = AppCompatResources.getDrawable(this.bgsub.getContext(), canDecreasePassengers ? R.drawable.sub_grey : R.drawable.sub_icon);
            }
            // 7168 = 1024 | 2048 | 4096; moreLabel becomes the text of reset.
            if ((dirtyFlags & 7168) != 0) {
                LiveData<String> viewModelMoreLabel = null;
                if (viewModel != null) {
                    viewModelMoreLabel = viewModel.moreLabel;
                }
                updateLiveDataRegistration(10, viewModelMoreLabel);

                if (viewModelMoreLabel != null) {
                    moreLabelText = viewModelMoreLabel.getValue();
                }
            }
        }

        // Listeners are attached only on a full pass (bit 4096). Replacing the view model needs no
        // new listeners, because each click case reads mViewModel at the moment of the click.
        if ((dirtyFlags & 4096) != 0) {
            this.bag.setOnClickListener(this.mBagClickCallback);
            this.bgplus.setOnClickListener(this.mBgplusClickCallback);
            this.bgsub.setOnClickListener(this.mBgsubClickCallback);
            this.black.setOnClickListener(this.mBlackClickCallback);
            this.button4.setOnClickListener(this.mButton4ClickCallback);
            this.plus.setOnClickListener(this.mPlusClickCallback);
            this.plusbag.setOnClickListener(this.mPlusbagClickCallback);
            this.reset.setOnClickListener(this.mResetClickCallback);
            this.seemore.setOnClickListener(this.mSeemoreClickCallback);
            this.subbag.setOnClickListener(this.mSubbagClickCallback);
            this.subperson.setOnClickListener(this.mSubpersonClickCallback);
            this.titleText.setOnClickListener(this.mTitleClickCallback);
        }
        // Each view setter reuses the mask of the block that computed its value, so a view is
        // written only in passes where that value was recomputed.
        if ((dirtyFlags & 6148) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.bag, canIncreasePassengersDrawable);
        }
        if ((dirtyFlags & 6146) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.bgplus, canIncreaseBagsDrawable);
        }
        if ((dirtyFlags & 6656) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.bgsub, canDecreasePassengersDrawable);
        }
        if ((dirtyFlags & 6152) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.black, canDecreaseBagsDrawable);
        }
        if ((dirtyFlags & 6208) != 0) {
                this.carClassRecycler.setVisibility(hasCarClassesVisibility);
                this.carClassLabel.setVisibility(hasCarClassesVisibility);
                // reset takes its visibility from hasCarClasses here and its text from moreLabel
                // below.
                this.reset.setVisibility(hasCarClassesVisibility);
        }
        if ((dirtyFlags & 6400) != 0) {
                this.policyRecycler.setVisibility(hasPoliciesVisibility);
                this.txtNum.setVisibility(hasPoliciesVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
                TextViewBindingAdapter.setText(this.reset, moreLabelText);
        }
        if ((dirtyFlags & 6160) != 0) {
                this.seemore.setVisibility(hasSelectedCarClassVisibility);
        }
        if ((dirtyFlags & 6145) != 0) {
                TextViewBindingAdapter.setText(this.num, selectedPassengersText);
        }
        if ((dirtyFlags & 6176) != 0) {
                TextViewBindingAdapter.setText(this.typenum, selectedBagsText);
        }
        if ((dirtyFlags & 6272) != 0) {
                TextViewBindingAdapter.setText(this.txtPrice, averagePriceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a full-pass request that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of OR-ing: 4096 alone is enough because it is part of every mask
            // in executeBindings.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; each case sets the bit 1
        // << slot, so slot 5 (selectedBags) sets 32. Unknown slots return false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPassengers((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCanIncreaseBags((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCanIncreasePassengers((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCanDecreaseBags((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelHasSelectedCarClass((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedBags((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelHasCarClasses((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelAveragePriceText((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelHasPolicies((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelCanDecreasePassengers((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelMoreLabel((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPassengers(androidx.lifecycle.LiveData ViewModelSele, int fieldId) {
        // fieldId 0 is the id a LiveData change is reported with; returning true makes the base
        // class schedule a rebind, which then reads mask 6145.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanIncreaseBags(androidx.lifecycle.LiveData ViewModelCanI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 matches mask 6146 in executeBindings, which rebuilds the icon on
                    // bgplus.
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanIncreasePassengers(androidx.lifecycle.LiveData ViewModelCanI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 matches mask 6148, which rebuilds the icon on bag.
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDecreaseBags(androidx.lifecycle.LiveData ViewModelCanD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSelectedCarClass(androidx.lifecycle.LiveData ViewModelHasSele, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBags(androidx.lifecycle.LiveData ViewModelSele, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 32 matches mask 6176, which re-reads selectedBags and rewrites typenum.
                    mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCarClasses(androidx.lifecycle.LiveData ViewModelHasCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAveragePriceText(androidx.lifecycle.LiveData ViewModelAvera, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasPolicies(androidx.lifecycle.LiveData ViewModelHasPol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 256 matches mask 6400, which sets the visibility of policyRecycler and
                    // txtNum.
                    mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDecreasePassengers(androidx.lifecycle.LiveData ViewModelCanD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreLabel(androidx.lifecycle.LiveData ViewModelMoreL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1024 is the highest field bit, just below the view-model bit 2048.
                    mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; any other id returns false and changes
        // nothing, and a value of another type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setViewModel((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
