/*
 * Binds a search screen's views to a DestinationViewModel: three LiveData values from the model
 * drive view visibility, and five click targets report which one was tapped back to the model.
 * Dirty bits in mDirtyFlags record what changed: 0x1 is searchState, 0x2 isSubHeadingVisible, 0x4
 * isLoading, 0x8 the model itself and 0x10 a full rebind. Setters and LiveData callbacks set bits
 * and request a rebind; executeBindings later takes and clears the bits under the object lock,
 * re-reads only the affected LiveData, re-registers observers and applies visibilities. Click
 * listeners are attached once, on the full rebind, and route through handleClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.rental.ClickCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.ui.destination.DestinationViewModel;

public final class DestinationBindingImpl extends DestinationBinding implements ClickCallback.Listener {

  /**
   * Maps layout ids of views that carry no binding expression to their slots in the bindings
   * array, after slots 0 to 10, which hold the root and the tagged views; mapBindings uses it to
   * fill a 23-slot array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.catname, 11);
    sViewsWithIds.put(R.id.cv_search, 12);
    sViewsWithIds.put(R.id.imageView17, 13);
    sViewsWithIds.put(R.id.imageView4, 14);
    sViewsWithIds.put(R.id.textView11, 15);
    sViewsWithIds.put(R.id.imageView27, 16);
    sViewsWithIds.put(R.id.textView59, 17);
    sViewsWithIds.put(R.id.dealsep, 18);
    sViewsWithIds.put(R.id.desrecycler, 19);
    sViewsWithIds.put(R.id.csl_recent_locations, 20);
    sViewsWithIds.put(R.id.textView8, 21);
    sViewsWithIds.put(R.id.recent_recycler, 22);
  }
  /**
   * Each callback carries a fixed source id that handleClick receives: mCallback4 is 1 (ivFlight),
   * mCallback5 is 2 (ivActionClear), mCallback6 is 3 (ivActionAdd), mCallback7 is 4 (ivActionBack)
   * and mCallback8 is 5 (tvTopHeading).
   */
  public final ClickCallback mCallback8;
  public final ClickCallback mCallback6;
  public final ClickCallback mCallback5;
  public final ClickCallback mCallback7;
  public final ClickCallback mCallback4;

  public DestinationBindingImpl(View root, DataBindingComponent bindingComponent) {
    // The view count 23 has to cover the highest slot read below, 22, for the casts in the private
    // constructor to stay inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  private DestinationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[20]
        , (RecyclerView) bindings[19]
        , (View) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[22]
        , (ShimmerFrameLayout) bindings[8]
        , (EditText) bindings[15]
        , (EditText) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views, so only the
    // root keeps a tag, set by setRootTag.
    this.dealsep.setTag(null);
    this.ivActionAdd.setTag(null);
    this.ivActionBack.setTag(null);
    this.ivActionClear.setTag(null);
    this.ivActionMore.setTag(null);
    this.ivFlight.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.shimmerDestinationLayout.setTag(null);
    this.textView5.setTag(null);
    this.tvTopHeading.setTag(null);
    this.tvTopSubHeading.setTag(null);
    setRootTag(root);
    mCallback8 = new ClickCallback(this, 5);
    mCallback6 = new ClickCallback(this, 3);
    mCallback4 = new ClickCallback(this, 1);
    mCallback7 = new ClickCallback(this, 4);
    mCallback5 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // This overwrites rather than ORs: 0x10 alone is enough because every mask tested in
            // executeBindings (0x19, 0x1a, 0x1c and 0x10) contains it, so all values are
            // recomputed and the listeners attached.
            mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one added by a LiveData change not yet applied, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 4 is accepted; any other id returns false so the caller knows this layout
    // has no such variable, and a value of another type fails the cast.
    if (4 == variableId) {
      setViewModel((DestinationViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(DestinationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x8 lies in all three LiveData masks, so a new model, or null, makes executeBindings
      // re-read and re-register searchState, isSubHeadingVisible and isLoading from it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the index given to updateLiveDataRegistration in executeBindings;
      // returning true tells the base class to schedule a rebind.
      switch (localFieldId) {
        case 0 :
            return onChangeViewModelSearchState((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeViewModelIsSubHeadingVisible((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeViewModelIsLoading((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole observed object
  private boolean onChangeViewModelSearchState(androidx.lifecycle.LiveData ViewModelSearchState, int fieldId) {
    // Marks only searchState dirty, so the next pass recomputes only the views covered by the 0x19
    // mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSubHeadingVisible(androidx.lifecycle.LiveData ViewModelIsSubHeadingVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData ViewModelIsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives while views are being
      // updated sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DestinationViewModel viewModel = mViewModel;
    int ivActionClearVisibility = 0;
    int tvTopSubHeadingVisibility = 0;
    int searchStateVisibility = 0;
    int shimmerVisibility = 0;

    if ((dirtyFlags & 0x1fL) != 0) {

      if ((dirtyFlags & 0x19L) != 0) {
        LiveData viewModelSearchState = null;
        if (viewModel != null) {
          // read viewModel.searchState
          viewModelSearchState = viewModel.searchState;
        }
        // Registering under local id 0 ties later changes to onChangeViewModelSearchState; with no
        // model the null value drops any earlier observation.
        updateLiveDataRegistration(0, viewModelSearchState);

        // read viewModel.searchState.getValue() == 1
        boolean searchStateIsOne = ViewDataBinding.safeUnbox(viewModelSearchState != null ? (Integer) viewModelSearchState.getValue() : null) == 1;
        if((dirtyFlags & 0x19L) != 0) {
          if(searchStateIsOne) {
              dirtyFlags |= 0x40L;
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x20L;
              dirtyFlags |= 0x80L;
          }
        }
        // Example: searchState 1 makes the clear icon VISIBLE along with dealsep, ivActionMore and
        // textView5; 0, any other number or a null value (unboxed to 0) makes the clear icon
        // INVISIBLE, keeping its layout space, and the other three GONE.
        ivActionClearVisibility = searchStateIsOne ? View.VISIBLE : View.INVISIBLE;
        searchStateVisibility = searchStateIsOne ? View.VISIBLE : View.GONE;
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelIsSubHeadingVisible = null;
        if (viewModel != null) {
          // read viewModel.isSubHeadingVisible
          viewModelIsSubHeadingVisible = viewModel.isSubHeadingVisible;
        }
        updateLiveDataRegistration(1, viewModelIsSubHeadingVisible);

        // A null LiveData or a null value unboxes to false, so the sub-heading stays GONE until
        // the model holds true.
        boolean subHeadingVisible = ViewDataBinding.safeUnbox(viewModelIsSubHeadingVisible != null ? (Boolean) viewModelIsSubHeadingVisible.getValue() : null);
        if((dirtyFlags & 0x1aL) != 0) {
          if(subHeadingVisible) {
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x800L;
          }
        }
        tvTopSubHeadingVisibility = subHeadingVisible ? View.VISIBLE : View.GONE;
      }

      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelIsLoading = null;
        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading;
        }
        updateLiveDataRegistration(2, viewModelIsLoading);

        // The same null rule applies: without a true isLoading the shimmer placeholder is GONE.
        boolean loading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
        if((dirtyFlags & 0x1cL) != 0) {
          if(loading) {
              dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x200L;
          }
        }
        shimmerVisibility = loading ? View.VISIBLE : View.GONE;
      }
    }

    // Each view group is written only when its own bit, the model bit or the full-rebind bit is
    // set, so an isLoading change leaves the search-state views untouched.
    if ((dirtyFlags & 0x19L) != 0) {
      this.dealsep.setVisibility(searchStateVisibility);
      this.ivActionClear.setVisibility(ivActionClearVisibility);
      this.ivActionMore.setVisibility(searchStateVisibility);
      this.textView5.setVisibility(searchStateVisibility);
    }
    // The callbacks never change, so listeners are attached only on a full rebind, not when the
    // model changes.
    if ((dirtyFlags & 0x10L) != 0) {
      this.ivActionAdd.setOnClickListener(mCallback6);
      this.ivActionBack.setOnClickListener(mCallback7);
      this.ivActionClear.setOnClickListener(mCallback5);
      this.ivFlight.setOnClickListener(mCallback4);
      this.tvTopHeading.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.shimmerDestinationLayout.setVisibility(shimmerVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.tvTopSubHeading.setVisibility(tvTopSubHeadingVisibility);
    }
  }

  // passes the id of the clicked view on to the view model
  @Override
  public final void handleClick(int sourceId) {
        // A tap with no model set is dropped. Example: tapping ivActionBack sends source id 4, and
        // clickAction receives 4.
        switch(sourceId) {
            case 5: {
                DestinationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAction.setValue(5);
                }
                break;
            }
            case 1: {
                DestinationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAction.setValue(1);
                }
                break;
            }
            case 4: {
                DestinationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAction.setValue(4);
                }
                break;
            }
            case 2: {
                DestinationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAction.setValue(2);
                }
                break;
            }
            case 3: {
                DestinationViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickAction.setValue(3);
                }
                break;
            }
        }
  }
  // dirty flags
  public long mDirtyFlags = 0xffffffffffffffffL;
}
