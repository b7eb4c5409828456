/*
 * Concrete binding for the calendar screen. It watches two String LiveData on the
 * CalendarViewModel, copies them into the header and footer texts, and turns clicks on the icon
 * and confirm button into values posted to the model's clickEvent. onFieldChange and
 * setCalendarState only set dirty bits and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and refreshes only the views they cover. A new view model makes
 * both LiveData subscriptions be redone, and the click listeners are attached on the full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.teldetix.rentalcars.R;

import app.calendar.CalendarViewModel;
import app.callback.ClickCallback;

/**
 * Dirty bits: 0x1 footer LiveData changed, 0x2 header LiveData changed, 0x4 calendarState
 * replaced, 0x8 full rebind. 0xD = 1|4|8 gates the footer and 0xE = 2|4|8 gates the header.
 */
public final class CalendarBindingImpl extends CalendarBinding implements ClickCallback.Listener {
    /**
     * Maps the ids of views with no binding expression to their slots in the array mapBindings
     * fills. Slots 0 to 4 are not listed here: they are the root and the four tagged views the
     * bindings write to.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x8. Every
     * read and write is guarded by this.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback firstClickListener;
    public final ClickCallback secondClickListener;

    static {
        CalendarBindingImpl.viewIndexes.put(R.id.appBarLayout, 5);
        CalendarBindingImpl.viewIndexes.put(R.id.imageView17, 6);
        CalendarBindingImpl.viewIndexes.put(R.id.textView32, 7);
        CalendarBindingImpl.viewIndexes.put(R.id.textView33, 8);
        CalendarBindingImpl.viewIndexes.put(R.id.imageView16, 9);
        CalendarBindingImpl.viewIndexes.put(R.id.constraintLayout2, 10);
        CalendarBindingImpl.viewIndexes.put(R.id.calendarhead, 11);
        CalendarBindingImpl.viewIndexes.put(R.id.textView77, 12);
        CalendarBindingImpl.viewIndexes.put(R.id.textView79, 13);
        CalendarBindingImpl.viewIndexes.put(R.id.textView83, 14);
        CalendarBindingImpl.viewIndexes.put(R.id.textView82, 15);
        CalendarBindingImpl.viewIndexes.put(R.id.textView81, 16);
        CalendarBindingImpl.viewIndexes.put(R.id.textView80, 17);
        CalendarBindingImpl.viewIndexes.put(R.id.textView78, 18);
        CalendarBindingImpl.viewIndexes.put(R.id.calendarView, 19);
        CalendarBindingImpl.viewIndexes.put(R.id.constraintLayout6, 20);
        CalendarBindingImpl.viewIndexes.put(R.id.guideline5, 21);
        CalendarBindingImpl.viewIndexes.put(R.id.imageView29, 22);
        CalendarBindingImpl.viewIndexes.put(R.id.picktimespinner, 23);
        CalendarBindingImpl.viewIndexes.put(R.id.droptimespinner, 24);
        CalendarBindingImpl.viewIndexes.put(R.id.imageView30, 25);
        CalendarBindingImpl.viewIndexes.put(R.id.imageView31, 26);
    }

    public CalendarBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // 27 is the slot array length: indices 0 to 26, the highest being 26 for imageView31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, CalendarBindingImpl.viewIndexes));
    }

    private CalendarBindingImpl(final DataBindingComponent component, final View root, final Object[] array) {
        // The order must match CalendarBinding's constructor. The calendar view is slot 19, the
        // drop spinner 24, the icon 1, the pick spinner 23, the confirm button 2, the header 3 and
        // the footer 4.
        super(component, root, (CalendarView)array[19], (Spinner)array[24], (ImageView)array[1], (Spinner)array[23], (MaterialButton)array[2], (TextView)array[3], (TextView)array[4]);
        // The binding tags the layout put on these views are cleared now that the views are held
        // in fields.
        this.iconView.setTag(null);
        ((ConstraintLayout)array[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.setRootTag(root);
        // Both callbacks are created once. Their ids, 1 and 2, come back as sourceId in onClick.
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        // Runs after both callbacks exist, because the 0x8 pass it schedules attaches them to the
        // views.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step means a change flagged during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so both LiveData reads below use the same model even if setCalendarState runs
        // during this pass.
        final CalendarViewModel calendarViewModel = this.mcalendarState;
        String headerValue = null;
        String footerValue;
        // 0xF covers every bit. The footer and header reads below are each further gated by their
        // own mask.
        if ((0xFL & dirty) != 0x0L) {
            if ((dirty & 0xDL) != 0x0L) {
                LiveData footerData;
                if (calendarViewModel != null) {
                    footerData = calendarViewModel.footerData;
                }
                else {
                    footerData = null;
                }
                // Local id 0 (re)subscribes to the current footer LiveData, and null drops the old
                // subscription. It must stay 0 to match onFieldChange.
                updateLiveDataRegistration(0, footerData);
                if (footerData != null) {
                    footerValue = (String)footerData.getValue();
                }
                else {
                    footerValue = null;
                }
            }
            else {
                footerValue = null;
            }
            // For example, a header-only change gives dirty = 0x2. Then 0xD & 0x2 is 0, so the
            // footer is left as is, while 0xE & 0x2 is 2, so the header is read again.
            if ((dirty & 0xEL) != 0x0L) {
                LiveData headerData;
                if (calendarViewModel != null) {
                    headerData = calendarViewModel.headerData;
                }
                else {
                    headerData = null;
                }
                // Local id 1 must match the header branch in onFieldChange.
                updateLiveDataRegistration(1, headerData);
                if (headerData != null) {
                    headerValue = (String)headerData.getValue();
                }
            }
        }
        else {
            footerValue = null;
        }
        // Listeners never change, so they are set only on a full rebind.
        if ((dirty & 0x8L) != 0x0L) {
            this.iconView.setOnClickListener(this.firstClickListener);
            this.confirmButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirty & 0xEL) != 0x0L) {
            // A null view model or LiveData clears the header text.
            TextViewBindingAdapter.setText(this.headerText, headerValue);
        }
        if ((dirty & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerText, footerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing it drops other pending bits. That loses nothing,
            // because 0x8 is part of both the header and footer masks.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only fieldId 0 from a registered LiveData marks its bit. Any other id is ignored.
        if (localFieldId == 0) {
            final androidx.lifecycle.LiveData footerData = (androidx.lifecycle.LiveData)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            return false;
        }
        if (localFieldId != 1) {
            return false;
        }
        final androidx.lifecycle.LiveData headerData = (androidx.lifecycle.LiveData)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    // 1: icon view, 2: confirm button
    @Override
    public final void onClick(final int sourceId) {
        // With no calendarState set, clicks do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                final CalendarViewModel calendarState = this.mcalendarState;
                if (calendarState != null) {
                    // The value posted is the same as sourceId, so clickEvent observers tell the
                    // confirm button (2) from the icon (1) by it.
                    calendarState.clickEvent.setValue(2);
                }
            }
        }
        else {
            final CalendarViewModel calendarState = this.mcalendarState;
            if (calendarState != null) {
                calendarState.clickEvent.setValue(1);
            }
        }
    }

    @Override
    public final void setCalendarState(@Nullable final CalendarViewModel calendarState) {
        // The field is written before the bit is set, so a pass that picks up 0x4 also sees the
        // new model.
        this.mcalendarState = calendarState;
        synchronized (this) {
            // A new view model sets 0x4, which makes both LiveData registrations be redone against
            // its fields.
            this.dirtyFlags |= 0x4L;
        }
        // 4 is the same id setVariable accepts.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (4 == variableId) {
            this.setCalendarState((CalendarViewModel)value);
        }
        else {
            return false;
        }
        return true;
    }
}
