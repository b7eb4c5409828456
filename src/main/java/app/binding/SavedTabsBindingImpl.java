/*
 * Drives a layout from a SearchMainViewModel. Six LiveData values (date title, searching flag, car
 * models, search title, selected ids and loading flag) decide two texts and the visibility of a
 * root layout, a card, a shimmer placeholder and a second list. setViewModel or a change to any
 * registered LiveData sets a dirty bit and requests a rebind. executeBindings reads the loading
 * flag first and reads the other values only on the branches that need them, registering each
 * LiveData in its own slot. Three click callbacks send taps to handleClick, which writes a code
 * into the view model's countLive.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;

import app.searchmain.SearchMainViewModel;
import callback.ClickCallback;

import java.util.List;

public final class SavedTabsBindingImpl extends ProfileListBinding implements ClickCallback.Listener {

    /**
     * Maps layout ids to bindings slots 10 to 18; slots 0 to 9 are found through the layout's
     * binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Each ClickCallback carries the id it passes to handleClick: filter is 3, back is 1 and close
     * is 2.
     */
    @NonNull
    public final ClickCallback filterClickListener;

    public long dirtyFlags;
    @NonNull
    public final ClickCallback backClickListener;
    @NonNull
    public final ClickCallback closeClickListener;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBarLayout, 10);
        viewIds.put(R.id.imageView17, 11);
        viewIds.put(R.id.imageView16, 12);
        viewIds.put(R.id.tabbar, 13);
        viewIds.put(R.id.saved_recycler, 14);
        viewIds.put(R.id.textView65, 15);
        viewIds.put(R.id.textView66, 16);
        viewIds.put(R.id.mapfil, 17);
        viewIds.put(R.id.guideline3, 18);
    }

    public SavedTabsBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 19, null, SavedTabsBindingImpl.viewIds));
    }

    private SavedTabsBindingImpl(@NonNull View root, @NonNull DataBindingComponent bindingComponent, @NonNull Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[14], (ShimmerFrameLayout) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3]);
        // Replaced by invalidateAll at the end of the constructor, which sets only bit 0x80.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[7];
        this.cardView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.secondRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so they are in place for the full rebind, which is the only
        // pass that attaches them.
        this.filterClickListener = new ClickCallback(this, 3);
        this.backClickListener = new ClickCallback(this, 1);
        this.closeClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    // Dirty bits 0x1-0x20 are the LiveData fields, 0x40 the view model, 0x80 a full rebind;
    // higher bits record which branch of each evaluated condition was taken.
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read once. When it is null every LiveData counts as absent, so texts
        // become null and loading and searching read as false.
        SearchMainViewModel viewModel = this.mViewModel;
        List carModels = null;
        String dateTitle;
        String searchTitle;
        boolean loading;
        int recyclerVisibility;
        if ((0xffL & dirty) != 0L) {
            // Bit 0x1 (date title), 0x40 (view model) or 0x80 (full rebind) re-reads the date
            // title. Registering slot 0 makes later changes to that LiveData reach onFieldChange
            // with slot 0.
            if ((dirty & 0xc1L) != 0L) {
                LiveData dateTitleLive = viewModel != null ? viewModel.dateTitleLive : null;
                updateLiveDataRegistration(0, dateTitleLive);
                if (dateTitleLive != null) {
                    dateTitle = (String) dateTitleLive.getValue();
                } else {
                    dateTitle = null;
                }
            } else {
                dateTitle = null;
            }
            // Same pattern for the search title, with bit 0x8 and slot 3.
            if ((dirty & 0xc8L) != 0L) {
                LiveData searchTitleLive = viewModel != null ? viewModel.searchTitleLive : null;
                updateLiveDataRegistration(3, searchTitleLive);
                if (searchTitleLive != null) {
                    searchTitle = (String) searchTitleLive.getValue();
                } else {
                    searchTitle = null;
                }
            } else {
                searchTitle = null;
            }
            // The loading flag feeds every visibility below, so it is re-read when any of bits
            // 0x2, 0x4, 0x10, 0x20, 0x40 or 0x80 is set; a null LiveData or a null value unboxes
            // to false.
            if ((dirty & 0xf6L) != 0L) {
                LiveData loadingLive = viewModel != null ? viewModel.loadingLIveObj : null;
                updateLiveDataRegistration(5, loadingLive);
                loading = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
                // Each check records loading true or false in its own pair of bits, one pair per
                // dependent visibility: 0x2000/0x1000 for the root layout, 0x20000/0x10000 for the
                // card, 0x200000/0x100000 for the second list and 0x800000/0x400000 for the
                // shimmer. Later steps test only the false bits to decide whether searching,
                // selected ids or car models must be read.
                if ((dirty & 0xf0L) != 0L) {
                    if (loading) {
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
                if ((dirty & 0xe6L) != 0L) {
                    if (loading) {
                        dirty |= 0x20000L;
                    } else {
                        dirty |= 0x10000L;
                    }
                }
                if ((dirty & 0xe0L) != 0L) {
                    if (loading) {
                        dirty |= 0x200000L;
                    } else {
                        dirty |= 0x100000L;
                    }
                }
                if ((dirty & 0xe2L) != 0L) {
                    if (loading) {
                        dirty |= 0x800000L;
                    } else {
                        dirty |= 0x400000L;
                    }
                }
                // GONE (8) hides the second list while loading; otherwise it is VISIBLE (0).
                recyclerVisibility = ((dirty & 0xe0L) != 0L && loading) ? 8 : 0;
            } else {
                loading = false;
                recyclerVisibility = 0;
            }
        } else {
            dateTitle = null;
            searchTitle = null;
            loading = false;
            recyclerVisibility = 0;
        }
        boolean searching;
        int shimmerVisibility;
        List selectedIds;
        boolean selectedIdsNull;
        // Entered only when loading was false for the root layout, card or shimmer check, the
        // cases where further values decide the result.
        if ((dirty & 0x411000L) != 0L) {
            if ((dirty & 0x410000L) != 0L) {
                LiveData searchingLive = viewModel != null ? viewModel.SearchingLiveObj : null;
                updateLiveDataRegistration(1, searchingLive);
                // Searching is recorded as 0x8000/0x4000 for the card and 0x80000/0x40000 for the
                // shimmer. The shimmer is hidden when loading is false and searching is false.
                searching = ViewDataBinding.safeUnbox(searchingLive != null ? (Boolean) searchingLive.getValue() : null);
                if ((dirty & 0x10000L) != 0L) {
                    if (searching) {
                        dirty |= 0x8000L;
                    } else {
                        dirty |= 0x4000L;
                    }
                }
                if ((dirty & 0x400000L) != 0L) {
                    if (searching) {
                        dirty |= 0x80000L;
                    } else {
                        dirty |= 0x40000L;
                    }
                }
                shimmerVisibility = ((dirty & 0x400000L) != 0L && !searching) ? 8 : 0;
            } else {
                searching = false;
                shimmerVisibility = 0;
            }
            // Selected ids are read only when loading is false for the root layout; 0x2000000
            // marks a null list and 0x1000000 a present one.
            long selectedIdsDirty = dirty & 0x1000L;
            if (selectedIdsDirty != 0L) {
                LiveData selectedIdsLive = viewModel != null ? viewModel.selectedIdsLive : null;
                updateLiveDataRegistration(4, selectedIdsLive);
                if (selectedIdsLive != null) {
                    selectedIds = (List) selectedIdsLive.getValue();
                } else {
                    selectedIds = null;
                }
                selectedIdsNull = selectedIds == null;
                if (selectedIdsDirty != 0L) {
                    if (selectedIdsNull) {
                        dirty |= 0x2000000L;
                    } else {
                        dirty |= 0x1000000L;
                    }
                }
            } else {
                selectedIds = null;
                selectedIdsNull = false;
            }
        } else {
            selectedIds = null;
            selectedIdsNull = false;
            searching = false;
            shimmerVisibility = 0;
        }
        // While loading, the shimmer is forced visible, so it shows during both loading and
        // searching. The value is applied only when the 0xe2 group is dirty.
        if ((dirty & 0xe2L) == 0L || loading) {
            shimmerVisibility = 0;
        }
        long selectedIdsPresentDirty = dirty & 0x1000000L;
        int rootLayoutVisibility;
        // A present list with entries hides the root layout and an empty one shows it. For
        // example, ids [7] gives isEmpty false and visibility 8.
        if (selectedIdsPresentDirty != 0L) {
            boolean empty = selectedIds != null ? selectedIds.isEmpty() : false;
            if (selectedIdsPresentDirty != 0L) {
                if (empty) {
                    dirty |= 0x8000000L;
                } else {
                    dirty |= 0x4000000L;
                }
            }
            rootLayoutVisibility = !empty ? 8 : 0;
        } else {
            rootLayoutVisibility = 0;
        }
        // Car models are read only when loading and searching are both false for the card (bit
        // 0x4000); 0x800 marks a null list and 0x400 a present one.
        long carModelsDirty = dirty & 0x4000L;
        boolean carModelsNull;
        if (carModelsDirty != 0L) {
            LiveData carModelsLive = viewModel != null ? viewModel.carModelsLiveObj : null;
            updateLiveDataRegistration(2, carModelsLive);
            if (carModelsLive != null) {
                carModels = (List) carModelsLive.getValue();
            }
            carModelsNull = carModels == null;
            if (carModelsDirty != 0L) {
                if (carModelsNull) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        } else {
            carModelsNull = false;
        }
        // Net result for the root layout: hidden while loading or when the id list has entries,
        // shown when the list is null or empty. For example, with loading false and an empty list,
        // bits 0x1000 and 0x1000000 are set, isEmpty is true and visibility 0 survives both checks
        // here.
        if ((dirty & 0x1000L) == 0L || selectedIdsNull) {
            rootLayoutVisibility = 0;
        }
        if ((dirty & 0xf0L) != 0L) {
            if (loading) {
                rootLayoutVisibility = 8;
            }
        } else {
            rootLayoutVisibility = 0;
        }
        long carModelsPresentDirty = dirty & 0x400L;
        int cardVisibility;
        // Net result for the card: hidden while loading, while searching, or when the car model
        // list is null or empty, and shown only for a present, non-empty list. For example, with a
        // view model set, loading false, searching false and two models, bits 0x10000, 0x4000 and
        // 0x400 are added, isEmpty is false and cardVisibility stays 0 through the checks that
        // follow.
        if (carModelsPresentDirty != 0L) {
            boolean empty = carModels != null ? carModels.isEmpty() : false;
            if (carModelsPresentDirty != 0L) {
                if (empty) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }
            cardVisibility = empty ? 8 : 0;
        } else {
            cardVisibility = 0;
        }
        if ((dirty & 0x4000L) != 0L) {
            if (carModelsNull) {
                cardVisibility = 8;
            }
        } else {
            cardVisibility = 0;
        }
        if ((dirty & 0x10000L) != 0L) {
            if (searching) {
                cardVisibility = 8;
            }
        } else {
            cardVisibility = 0;
        }
        long cardDirty = 0xe6L & dirty;
        if (cardDirty != 0L) {
            if (loading) {
                cardVisibility = 8;
            }
        } else {
            cardVisibility = 0;
        }
        // Listeners are attached only on a full rebind (bit 0x80). A later setViewModel does not
        // reattach them, so handleClick reads mViewModel at click time.
        if ((0x80L & dirty) != 0L) {
            this.imageView.setOnClickListener(this.backClickListener);
            this.titleText.setOnClickListener(this.closeClickListener);
            this.subtitleText.setOnClickListener(this.filterClickListener);
        }
        // Each view is updated only when one of its input bits changed, so an unrelated LiveData
        // update leaves it as it is.
        if ((dirty & 0xf0L) != 0L) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if (cardDirty != 0L) {
            this.cardView.setVisibility(cardVisibility);
        }
        if ((dirty & 0xe2L) != 0L) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
        if ((0xe0L & dirty) != 0L) {
            this.secondRecyclerView.setVisibility(recyclerVisibility);
        }
        // priceText shows the search title and footerText the date title; a null value empties the
        // text.
        if ((0xc8L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, searchTitle);
        }
        if ((dirty & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, dateTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets only bit 0x80, which is part of every mask checked in executeBindings and also attaches
     * the click listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Slot n maps to dirty bit 1 << n: slot 0 date title to 0x1, 1 searching to 0x2, 2 car models
     * to 0x4, 3 search title to 0x8, 4 selected ids to 0x10 and 5 loading to 0x20. Slot 0 falls
     * through to the code after the switch.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the registration slot used in executeBindings. Only fieldId == 0 marks the
        // matching bit and asks for a rebind; any other value is ignored.
        switch (localFieldId) {
            default:
                return false;
            case 5: {
                LiveData loadingLive = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                LiveData selectedIdsLive = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                androidx.lifecycle.LiveData searchTitleLive = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                androidx.lifecycle.LiveData carModelsLive = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData searchingLive = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0:
                break;
        }
        androidx.lifecycle.LiveData dateTitleLive = (androidx.lifecycle.LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns a click id into a code written to countLive: id 1 (back, on imageView) writes 1, id 2
     * (close, on titleText) writes 5 and id 3 (filter, on subtitleText) writes 3. Unknown ids and
     * a null view model do nothing.
     */
    @Override
    public final void handleClick(int sourceId) {
        SearchMainViewModel searchMainViewModel;
        switch (sourceId) {
            default:
                return;
            case 3:
                searchMainViewModel = this.mViewModel;
                if (searchMainViewModel != null) {
                    searchMainViewModel.countLive.setValue(Integer.valueOf(3));
                }
                return;
            case 2:
                searchMainViewModel = this.mViewModel;
                if (searchMainViewModel != null) {
                    searchMainViewModel.countLive.setValue(Integer.valueOf(5));
                }
                return;
            case 1:
                break;
        }
        searchMainViewModel = this.mViewModel;
        if (searchMainViewModel != null) {
            searchMainViewModel.countLive.setValue(Integer.valueOf(1));
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 selects the view model; other ids return false.
        if (4 == variableId) {
            setViewModel((SearchMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SearchMainViewModel viewModel) {
        // Bit 0x40 re-reads both titles and the loading flag. Depending on loading and searching,
        // it also re-reads the searching flag, selected ids and car models.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

}
