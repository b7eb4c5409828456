/*
 * Binds the search form to a SearchViewModel: two tab labels, pick-up and drop-off fields, start
 * and end date and time fields, a swap button and two cards. setViewModel and onFieldChange set
 * bits in dirtyFlags and ask for a rebind, and executeBindings takes and clears those bits under
 * the lock, then updates only the views whose bits are set. Each clickable view gets a
 * ClickCallback carrying a number, and onClick dispatches on that number to set a tab index or to
 * swap the saved locations. invalidateAll sets the bit that also attaches the click listeners, so
 * it must run before the first rebind, as the constructor ensures.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.event_bus.MessageEvent;
import com.teldetix.rentalcars.ui.search.SearchViewModel;

import app.callback.ClickCallback;
import app.rental.AppPrefs;

public final class SearchFragmentBinding extends FragmentBindingBase implements ClickCallback.Listener {
  /**
   * Indices start at 13 because slots 0 to 12 hold the root layout and the twelve views given to
   * the base constructor; 25 slots cover indices up to 24.
   */
  public static final SparseIntArray viewIndices;
  
  // Views without bindings and their indices in the bindings array
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndices = sparseIntArray;
    sparseIntArray.put(R.id.textView, 13);
    viewIndices.put(R.id.materialCardView2, 14);
    viewIndices.put(R.id.imageView17, 15);
    viewIndices.put(R.id.textView6, 16);
    viewIndices.put(R.id.materialCardView3, 17);
    viewIndices.put(R.id.imageView18, 18);
    viewIndices.put(R.id.imageView19, 19);
    viewIndices.put(R.id.textView15, 20);
    viewIndices.put(R.id.imageView16, 21);
    viewIndices.put(R.id.textView18, 22);
    viewIndices.put(R.id.imageView20, 23);
    viewIndices.put(R.id.imageView21, 24);
  }
  
  /**
   * Each ClickCallback holds this binding as its listener and a number that comes back to onClick
   * when its view is clicked.
   */
  public final ClickCallback cashClickCallback;
  
  public final ClickCallback clearCallback;
  
  public final ClickCallback fromClickCallback;
  
  /**
   * Starts at -1 so every bit counts as dirty until the first executeBindings clears it.
   */
  public long dirtyFlags = -1L;
  
  public final ClickCallback pickerCallback;
  
  public final ClickCallback searchActionCallback;
  
  public final ClickCallback searchClickCallback;
  
  public final ClickCallback tabClickCallback;
  
  public final ClickCallback tabSwitchCallback;
  
  public final ClickCallback toggleCallback;
  
  
  public SearchFragmentBinding(View view, DataBindingComponent component) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 25, null, viewIndices));
  }

  private SearchFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The casts follow the view types in the inflated layout; a view of another type in a slot
    // throws ClassCastException here.
    super(component, view, (ImageView)bindings[7], (MaterialCardView)bindings[3], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[10], (TextView)bindings[11], (MaterialCardView)bindings[12], (TextView)bindings[4]);
    ImageView imageView16 = (ImageView)bindings[21];
    ImageView imageView17 = (ImageView)bindings[15];
    ImageView imageView18 = (ImageView)bindings[18];
    ImageView imageView19 = (ImageView)bindings[19];
    ImageView imageView20 = (ImageView)bindings[23];
    ImageView imageView21 = (ImageView)bindings[24];
    MaterialCardView materialCardView2 = (MaterialCardView)bindings[14];
    MaterialCardView materialCardView3 = (MaterialCardView)bindings[17];
    TextView textView = (TextView)bindings[13];
    TextView textView15 = (TextView)bindings[20];
    TextView textView18 = (TextView)bindings[22];
    TextView textView6 = (TextView)bindings[16];
    this.swapButton.setTag(null);
    this.topCard.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.firstTabView.setTag(null);
    this.secondTabView.setTag(null);
    this.dropOffLabel.setTag(null);
    this.dropOffView.setTag(null);
    this.startDateView.setTag(null);
    this.startTimeView.setTag(null);
    this.endDateView.setTag(null);
    this.endTimeView.setTag(null);
    this.bottomCard.setTag(null);
    this.pickupView.setTag(null);
    setRootTag(view);
    // The numbers pair each callback with a case in onClick; the callbacks are attached to views
    // in executeBindings only when the full-rebind bit 0x100 is set.
    this.cashClickCallback = new ClickCallback(this, 4);
    this.searchClickCallback = new ClickCallback(this, 8);
    this.fromClickCallback = new ClickCallback(this, 5);
    this.tabClickCallback = new ClickCallback(this, 1);
    this.searchActionCallback = new ClickCallback(this, 6);
    this.tabSwitchCallback = new ClickCallback(this, 2);
    this.clearCallback = new ClickCallback(this, 9);
    this.toggleCallback = new ClickCallback(this, 3);
    this.pickerCallback = new ClickCallback(this, 7);
    // Sets the full-rebind bit, so the first executeBindings attaches all listeners and fills
    // every view.
    invalidateAll();
  }
  
  /**
   * Each case reads the current view model and does nothing when it is null. Traced through
   * executeBindings: the first tab (1) sets tab index 5, the second tab (2) 6, the top card (3) 7,
   * the pick-up field (4) 2, the drop-off field (5) 3, the start date (7) and end date (8) both 4,
   * and the bottom card (9) 1.
   */
  @Override
  public final void onClick(int sourceId) {
    boolean missing;
    boolean present;
    LocationListModel pickUp;
    Integer tab;
    SearchViewModel searchViewModel;
    MessageEvent.TabPos tabPos;
    switch (sourceId) {
      case 1:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(5);
        break;
      case 2:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(6);
        break;
      case 3:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(7);
        break;
      case 4:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(2);
        break;
      case 5:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(3);
        break;
      case 6:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing) {
          // Swap the pick-up and drop-off locations
          pickUp = AppPrefs.Prefs.getPickUpLocation();
          AppPrefs.Prefs.setPickUpLocation(AppPrefs.Prefs.getDropOffLocation());
          AppPrefs.Prefs.setDropOffLocation(pickUp);
          // Runs after both preference writes, so the view model reads the swapped pick-up and
          // drop-off values.
          searchViewModel.refreshLocations();
          // A null selected tab is sent as 0, so the emitted TabPos never carries null.
          tab = searchViewModel.selectedTab.get();
          if (tab == null)
            tab = Integer.valueOf(0); 
          tabPos = new MessageEvent.TabPos(tab);
          searchViewModel.eventBus.emitTabPos(tabPos);
        } 
        break;
      case 7:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(4);
        break;
      case 8:
        searchViewModel = this.viewModel;
        missing = false;
        if (searchViewModel == null)
          missing = true; 
        if (!missing)
          searchViewModel.setTabIndex(4);
        break;
      case 9:
        searchViewModel = this.viewModel;
        present = false;
        if (searchViewModel != null)
          present = true; 
        if (present)
          searchViewModel.setTabIndex(1); 
        break;
      default:
        return;
    } 
  }
  
  /**
   * Only bit 0x80 is set, but every field mask in executeBindings includes 0x80, so a new view
   * model makes the next pass reread and re-register all seven observable fields.
   */
  @Override
  public final void setViewModel(SearchViewModel searchViewModel) {
    this.viewModel = searchViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x80L;
    } 
    // Id 4 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  
  // Dirty flags: bits 0x1-0x40 track the view model's observable fields,
  // 0x80 the view model itself and 0x100 a full rebind.
  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that arrives while views are
    // being updated sets fresh bits for the next pass.
    long flags;
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    SearchViewModel searchViewModel = this.viewModel;
    boolean firstTabSelected = false;
    int secondTabColor;
    float firstTabSize;
    float secondTabSize;
    int firstTabColor;
    int dropOffVisibility;
    String startDate;
    String startTime;
    String endDate;
    String endTime;
    ObservableField<LocationListModel> dropOffField;
    ObservableField<LocationListModel> pickupField;
    LocationListModel dropOff;
    LocationListModel pickup;
    boolean dropOffMissing;
    boolean pickupMissing;
    // 0x1FF is the union of every input bit; when none is set, all values keep their defaults and
    // no view below is touched.
    if ((flags & 0x1FFL) != 0L) {
      // Bits above 0x100 are not inputs: they record which branch a value took, and the later
      // blocks test them to choose which text to build.
      if ((flags & 0x181L) != 0L) {
        ObservableField<Integer> selectedTab;
        if (searchViewModel != null) {
          selectedTab = searchViewModel.selectedTab;
        } else {
          selectedTab = null;
        } 
        // The slot number given here is the localFieldId that onFieldChange later receives for
        // this field; passing null drops the slot's earlier registration.
        updateRegistration(0, selectedTab);
        // safeUnbox turns a null tab into 0, so with no view model the first tab looks selected.
        // Example: tab 1 selects the second tab and adds 0x10000, 0x100000 and 0x400000 to the
        // flags.
        int tab = ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.get() : null);
        boolean secondTabSelected;
        if (tab == 1) {
          secondTabSelected = true;
        } else {
          secondTabSelected = false;
        } 
        if (tab == 0)
          firstTabSelected = true; 
        if ((flags & 0x181L) != 0L)
          if (secondTabSelected) {
            flags |= 0x10000L | 0x100000L | 0x400000L;
          } else {
            flags |= 0x8000L | 0x80000L | 0x200000L;
          }  
        if ((flags & 0x181L) != 0L)
          if (firstTabSelected) {
            flags |= 0x400L | 0x4000000L;
          } else {
            flags |= 0x200L | 0x2000000L;
          }  
        // Colors and sizes are read from the target view's own resources, choosing the selected or
        // deselected resource.
        if (secondTabSelected) {
          secondTabColor = ViewDataBinding.getColorFromResource(this.secondTabView, R.color.selectedtab);
        } else {
          secondTabColor = ViewDataBinding.getColorFromResource(this.secondTabView, R.color.tab_text);
        } 
        // Tab 1 shows the swap button, drop-off label and drop-off field (0 is VISIBLE); any other
        // tab hides them (8 is GONE).
        if (secondTabSelected) {
          dropOffVisibility = 0;
        } else {
          dropOffVisibility = 8;
        } 
        if (secondTabSelected) {
          secondTabSize = this.secondTabView.getResources().getDimension(R.dimen.tab_sel_size);
        } else {
          secondTabSize = this.secondTabView.getResources().getDimension(R.dimen.tab_desel_size);
        } 
        if (firstTabSelected) {
          firstTabColor = ViewDataBinding.getColorFromResource(this.firstTabView, R.color.selectedtab);
        } else {
          firstTabColor = ViewDataBinding.getColorFromResource(this.firstTabView, R.color.tab_text);
        } 
        if (firstTabSelected) {
          firstTabSize = this.firstTabView.getResources().getDimension(R.dimen.tab_sel_size);
        } else {
          firstTabSize = this.firstTabView.getResources().getDimension(R.dimen.tab_desel_size);
        } 
      } else {
        // Placeholders only: the views that use these values are updated under the same 0x181
        // mask, so these zeros are never applied.
        secondTabColor = 0;
        firstTabSize = 0.0F;
        secondTabSize = 0.0F;
        firstTabColor = 0;
        dropOffVisibility = 0;
      } 
      if ((flags & 0x182L) != 0L) {
        ObservableField<String> startDateField;
        if (searchViewModel != null) {
          startDateField = searchViewModel.startDateText;
        } else {
          startDateField = null;
        } 
        updateRegistration(1, startDateField);
        if (startDateField != null) {
          startDate = startDateField.get();
        } else {
          startDate = null;
        } 
      } else {
        startDate = null;
      } 
      if ((flags & 0x184L) != 0L) {
        if (searchViewModel != null) {
          dropOffField = searchViewModel.dropOffLocation;
        } else {
          dropOffField = null;
        } 
        updateRegistration(2, dropOffField);
        if (dropOffField != null) {
          dropOff = dropOffField.get();
        } else {
          dropOff = null;
        } 
        // A null drop-off sets 0x1000000 and a present one 0x800000; only the latter lets the next
        // block read the location's code.
        if (dropOff == null) {
          dropOffMissing = true;
        } else {
          dropOffMissing = false;
        } 
        if ((flags & 0x184L) != 0L)
          if (dropOffMissing) {
            flags |= 0x1000000L;
          } else {
            flags |= 0x800000L;
          }  
      } else {
        dropOffMissing = false;
        dropOff = null;
        dropOffField = null;
      } 
      if ((flags & 0x188L) != 0L) {
        ObservableField<String> endDateField;
        if (searchViewModel != null) {
          endDateField = searchViewModel.endDateText;
        } else {
          endDateField = null;
        } 
        updateRegistration(3, endDateField);
        if (endDateField != null) {
          endDate = endDateField.get();
        } else {
          endDate = null;
        } 
      } else {
        endDate = null;
      } 
      if ((flags & 0x190L) != 0L) {
        ObservableField<String> startTimeField;
        if (searchViewModel != null) {
          startTimeField = searchViewModel.startTimeText;
        } else {
          startTimeField = null;
        } 
        updateRegistration(4, startTimeField);
        if (startTimeField != null) {
          startTime = startTimeField.get();
        } else {
          startTime = null;
        } 
      } else {
        startTime = null;
      } 
      if ((flags & 0x1A0L) != 0L) {
        if (searchViewModel != null) {
          pickupField = searchViewModel.pickupLocation;
        } else {
          pickupField = null;
        } 
        updateRegistration(5, pickupField);
        if (pickupField != null) {
          pickup = pickupField.get();
        } else {
          pickup = null;
        } 
        if (pickup == null) {
          pickupMissing = true;
        } else {
          pickupMissing = false;
        } 
        if ((flags & 0x1A0L) != 0L)
          if (pickupMissing) {
            flags |= 0x4000L;
          } else {
            flags |= 0x2000L;
          }  
      } else {
        pickupMissing = false;
        pickupField = null;
        pickup = null;
      } 
      if ((flags & 0x1C0L) != 0L) {
        ObservableField<String> endTimeField;
        if (searchViewModel != null) {
          endTimeField = searchViewModel.endTimeText;
        } else {
          endTimeField = null;
        } 
        updateRegistration(6, endTimeField);
        if (endTimeField != null) {
          endTime = endTimeField.get();
        } else {
          endTime = null;
        } 
      } else {
        endTime = null;
      } 
    } else {
      secondTabColor = 0;
      firstTabSize = 0.0F;
      secondTabSize = 0.0F;
      firstTabColor = 0;
      dropOffMissing = false;
      pickupMissing = false;
      endTime = null;
      dropOff = null;
      startDate = null;
      endDate = null;
      startTime = null;
      pickup = null;
      dropOffField = null;
      dropOffVisibility = 0;
      pickupField = null;
    } 
    boolean dropOffCodeMissing;
    String pickupCode;
    String dropOffCode;
    boolean pickupCodeMissing;
    // 0x802000 joins the two location-present bits, so a code is read only for a location that
    // exists.
    if ((flags & 0x802000L) != 0L) {
      if ((flags & 0x800000L) != 0L) {
        if (searchViewModel != null)
          dropOffField = searchViewModel.dropOffLocation; 
        updateRegistration(2, dropOffField);
        if (dropOffField != null)
          dropOff = dropOffField.get(); 
        if (dropOff != null) {
          dropOffCode = dropOff.getApicode();
        } else {
          dropOffCode = null;
        } 
        // A null code sets 0x40000 so the text falls back to the bare name; a present code sets
        // 0x20000, which builds "name (code)".
        if (dropOffCode == null) {
          dropOffCodeMissing = true;
        } else {
          dropOffCodeMissing = false;
        } 
        if ((flags & 0x800000L) != 0L)
          if (dropOffCodeMissing) {
            flags |= 0x40000L;
          } else {
            flags |= 0x20000L;
          }  
      } else {
        dropOffCode = null;
        dropOffCodeMissing = false;
      } 
      if ((flags & 0x2000L) != 0L) {
        if (searchViewModel != null)
          pickupField = searchViewModel.pickupLocation; 
        updateRegistration(5, pickupField);
        if (pickupField != null)
          pickup = pickupField.get(); 
        if (pickup != null) {
          pickupCode = pickup.getApicode();
        } else {
          pickupCode = null;
        } 
        if (pickupCode == null) {
          pickupCodeMissing = true;
        } else {
          pickupCodeMissing = false;
        } 
        // Same split for pick-up: 0x1000 means no code and 0x800 means a code is present.
        if ((flags & 0x2000L) != 0L)
          if (pickupCodeMissing) {
            flags |= 0x1000L;
          } else {
            flags |= 0x800L;
          }  
      } else {
        pickupCodeMissing = false;
        pickupCode = null;
      } 
    } else {
      dropOffCode = null;
      dropOffCodeMissing = false;
      pickupCodeMissing = false;
      pickupCode = null;
    } 
    String pickupName;
    String pickupText;
    if ((flags & 0x1800L) != 0L) {
      if (pickup != null) {
        pickupName = pickup.getName();
      } else {
        pickupName = null;
      } 
      if ((flags & 0x800L) != 0L) {
        // Example: a pick-up named Airport with code ABC gives "Airport (ABC)".
        pickupText = pickupName + " (" + pickupCode + ")";
      } else {
        pickupText = null;
      } 
    } else {
      pickupText = null;
      pickupName = null;
    } 
    String dropOffName;
    String dropOffText;
    if ((flags & 0x60000L) != 0L) {
      if (dropOff != null) {
        dropOffName = dropOff.getName();
      } else {
        dropOffName = null;
      } 
      if ((flags & 0x20000L) != 0L) {
        dropOffText = dropOffName + " (" + dropOffCode + ")";
      } else {
        dropOffText = null;
      } 
    } else {
      dropOffText = null;
      dropOffName = null;
    } 
    // Picks the pick-up text: the bare name when the code is null, else the "name (code)" built
    // above; without 0x2000 the text is cleared.
    if ((flags & 0x2000L) != 0L) {
      if (pickupCodeMissing)
        pickupText = pickupName; 
    } else {
      pickupText = null;
    } 
    if ((flags & 0x800000L) != 0L) {
      if (dropOffCodeMissing)
        dropOffText = dropOffName; 
    } else {
      dropOffText = null;
    } 
    // A null pick-up location shows an empty string. Traced: no location sets 0x4000, skips the
    // code blocks and arrives here with pickupText replaced by "".
    long pickupDirty = flags & 0x1A0L;
    if (pickupDirty != 0L) {
      if (pickupMissing)
        pickupText = ""; 
    } else {
      pickupText = null;
    } 
    long dropOffDirty = flags & 0x184L;
    // Same rule for drop-off: an empty string for no location, else the name with or without its
    // code.
    String dropOffDisplay = dropOffDirty != 0L ? (dropOffMissing ? "" : dropOffText) : null;
    // Listeners are set only on the full-rebind bit; the callbacks are final fields, so later
    // passes need not set them again.
    if ((flags & 0x100L) != 0L) {
      this.swapButton.setOnClickListener(this.searchActionCallback);
      this.topCard.setOnClickListener(this.toggleCallback);
      this.firstTabView.setOnClickListener(this.tabClickCallback);
      this.secondTabView.setOnClickListener(this.tabSwitchCallback);
      this.dropOffView.setOnClickListener(this.fromClickCallback);
      this.startDateView.setOnClickListener(this.pickerCallback);
      this.endDateView.setOnClickListener(this.searchClickCallback);
      this.bottomCard.setOnClickListener(this.clearCallback);
      this.pickupView.setOnClickListener(this.cashClickCallback);
    } 
    // Tab styling and drop-off visibility share one mask because all of them depend only on the
    // selected tab.
    if ((flags & 0x181L) != 0L) {
      this.swapButton.setVisibility(dropOffVisibility);
      this.firstTabView.setTextColor(firstTabColor);
      TextViewBindingAdapter.setTextSize(this.firstTabView, firstTabSize);
      this.secondTabView.setTextColor(secondTabColor);
      TextViewBindingAdapter.setTextSize(this.secondTabView, secondTabSize);
      this.dropOffLabel.setVisibility(dropOffVisibility);
      this.dropOffView.setVisibility(dropOffVisibility);
    } 
    // Each text view is written only when its field bit, the view model bit or the full-rebind bit
    // is set, leaving other views untouched.
    if (dropOffDirty != 0L)
      TextViewBindingAdapter.setText(this.dropOffView, dropOffDisplay); 
    if ((flags & 0x182L) != 0L)
      TextViewBindingAdapter.setText(this.startDateView, startDate); 
    if ((flags & 0x190L) != 0L)
      TextViewBindingAdapter.setText(this.startTimeView, startTime); 
    if ((flags & 0x188L) != 0L)
      TextViewBindingAdapter.setText(this.endDateView, endDate); 
    if ((flags & 0x1C0L) != 0L)
      TextViewBindingAdapter.setText(this.endTimeView, endTime); 
    if (pickupDirty != 0L)
      TextViewBindingAdapter.setText(this.pickupView, pickupText);
  }
  
  /**
   * Any nonzero flag, including the initial -1, counts as pending.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  /**
   * 256 is 0x100, the full-rebind bit; since every field mask includes it, the next pass refreshes
   * every view and attaches the listeners.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 256L;
    } 
    requestRebind();
  }
  
  /**
   * localFieldId is the slot passed to updateRegistration, and slot n sets bit 1 << n; for example
   * slot 5, the pick-up location, sets 0x20. Only fieldId 0 marks a field dirty; any other id
   * returns false and leaves the flags unchanged.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed;
    ObservableField observableField;
    switch (localFieldId) {
      default:
        return false;
      case 6:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x40L;
            return true;
          } 
        } 
        return false;
      case 5:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
          } 
        } 
        return false;
      case 4:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
          } 
        } 
        return false;
      case 3:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
          } 
        } 
        return false;
      case 2:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
          } 
        } 
        return false;
      case 1:
        observableField = (ObservableField)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
          } 
        } 
        return false;
      case 0:
        break;
    } 
    observableField = (ObservableField)object;
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        changed = true;
        return changed;
      } 
    } 
    changed = false;
    return changed;
  }
  
  /**
   * Id 4 is the view model and goes through setViewModel so the dirty bit and rebind follow; any
   * other id returns false. A value of another type throws ClassCastException.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean handled = true;
    if (4 == variableId) {
      setViewModel((SearchViewModel)variable);
    } else {
      handled = false;
    } 
    return handled;
  }
}
