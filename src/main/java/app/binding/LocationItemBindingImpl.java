/*
 * Binds one row of the location list from a LocationListModel. setLocation or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then snapshots the bits under the lock and
 * works out the row from the display type. An airport row gets the flight icon and a visible price
 * line; a city row gets the city icon; any other type, or none, gets the other-location icon. The
 * row's price line is hidden unless it is an airport.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.core.content.ContextCompat;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.DisplayTypeModel;
import com.teldetix.rentalcars.dataprovider.LocationListModel;

/**
 * Binds one location row. The icon and the price line depend on the display type, compared in
 * lower case.
 */
public final class LocationItemBindingImpl extends LocationItemBinding  {

    /**
     * Maps the id of the one untagged view to its slot in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only this view is found by id, in slot 5. Slots 0 to 4 are found by layout tags, which
        // gives a bindings array of six.
        sViewsWithIds.put(R.id.view, 5);
    }

    /**
     * mapBindings fills a six-slot array. The private constructor below casts slots 0 to 4 to the
     * row's views.
     */
    public LocationItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * The casts depend on the slot order given by the layout tags. A reordered layout makes a cast
     * fail or hand the wrong view to the superclass.
     */
    private LocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2, the full-rebind bit, so the first
        // pass reads the location.
        invalidateAll();
    }

    /**
     * Also called at the end of construction. The first executeBindings pass therefore sees 0x2
     * and writes every view even if no location was ever set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything and 0x1 means the location changed. The 0x3 checks
                // below catch both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and again after each setLocation.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 4 is the location. Any other id returns false.
        if (4 == variableId) {
            setLocation((LocationListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting the bit. A pass that starts after the bit is set always sees
     * the new reference.
     */
    @Override
    public final void setLocation(LocationListModel Location) {
        this.location = Location;
        synchronized(this) {
            // Set under the lock so that a pass already running cannot clear this bit before
            // reading the new location.
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Always reports no change. The row only refreshes through setLocation or invalidateAll.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked cases: type "Airport" lowers to "airport" and sets local bits 0x8 and 0x80. The 0x4
     * block is skipped, so the icon is flight_icon and the price shows. Type "CITY" gives "city"
     * and sets 0x4 and 0x20, so city_icon is used with the price GONE. Type "Station", or a null
     * type, gives other_loc_icon with the price GONE.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving mid-pass sets a fresh bit and
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationListModel location = this.location;
        Drawable iconDrawable = null;
        String cityName = null;
        String cityAp = null;
        String name = null;
        String locationType = null;
        boolean locationIsAirport = false;
        int tvPriceVisibility = 0;
        // A null location or display type leaves every text null and the type unmatched. The row
        // then shows the other-location icon and hides the price.
        if ((dirtyFlags & 0x3L) != 0) {
            // Stays null when the location is null, which leaves type and locationType null as
            // well.
            DisplayTypeModel displayType = null;
            if (location != null) {
                // read location.displayType
                displayType = location.getDisplayType();
                // read location.cityname
                cityName = location.getCityname();
                // read location.ap
                cityAp = location.getAp();
                // read location.name
                name = location.getName();
            }
            String type = null;
            if (displayType != null) {
                type = displayType.getType();
            }
            if (type != null) {
                locationType = type.toLowerCase();
            }
            // read location.displayType.type.toLowerCase().equals("airport")
            locationIsAirport = locationType != null ? locationType.equals("airport") : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(locationIsAirport) {
                        // Bits 0x4 to 0x80 exist only in this local copy. They choose the branch
                        // below and are never written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            // View.VISIBLE is 0, the initial value of this variable. A pass with neither 0x1 nor
            // 0x2 set would still leave it at 0, but such a pass also skips the views below.
            tvPriceVisibility = locationIsAirport ? View.VISIBLE : View.GONE;
        }
        Drawable otherIconDrawable = null;
        // Only non-airport rows load the city or other-location icon. Airport rows skip this and
        // get the flight icon.
        if ((dirtyFlags & 0x4L) != 0) {
            // read location.displayType.type.toLowerCase().equals("city")
            boolean locationIsCity = locationType != null ? locationType.equals("city") : false;
            if((dirtyFlags & 0x4L) != 0) {
                if(locationIsCity) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Reached only on non-airport passes. It builds a new drawable from the view's context
            // each time rather than reusing one.
            otherIconDrawable = ContextCompat.getDrawable(iconImage.getContext(), locationIsCity ? R.drawable.city_icon : R.drawable.other_loc_icon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Loads the flight drawable afresh on every airport pass, just as the branch above
            // does for the other icons.
            iconDrawable = locationIsAirport ? ContextCompat.getDrawable(iconImage.getContext(), R.drawable.flight_icon) : otherIconDrawable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five view writes happen together under the same mask. A pass either refreshes
            // the whole row or leaves it unchanged.
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextViewBindingAdapter.setText(this.titleText, name);
            TextViewBindingAdapter.setText(this.subtitleText, cityName);
            // The ap text is set even when the price line is hidden.
            TextViewBindingAdapter.setText(this.priceText, cityAp);
            this.priceText.setVisibility(tvPriceVisibility);
        }
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
