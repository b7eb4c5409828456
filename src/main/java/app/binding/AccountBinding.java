/*
 * Binds the account settings screen: mapBindings fills 41 view slots, 31 of the views are handed
 * to the base class, and 27 views are given click callbacks. Each callback carries a number that
 * _internalCallbackOnClick turns into an option number for SettingsViewModel.onClick, so every
 * view named for option N (text, start image, end image or extra image) leads to onClick(N).
 * Listeners are attached in executeBindings only when the 0x2 flag is set, which happens when the
 * constructor calls invalidateAll. setProfileHandler only swaps the handler that the callbacks
 * read at click time, so changing it needs no rewiring. Clicks that arrive while no handler is set
 * are dropped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldetix.rentalcars.R;

import callback.ClickCallback;
import app.settings2.SettingsViewModel;

public final class AccountBinding extends AccountBindingBase implements ClickCallback.Listener {
    /**
     * Each callback is created once in the constructor with this binding as its listener and its
     * own number from 1 to 27, matching the field's suffix; that number is what
     * _internalCallbackOnClick switches on.
     */
    public final ClickCallback clickListener3;
    public final ClickCallback clickListener15;
    public final ClickCallback clickListener23;
    public final ClickCallback clickListener11;
    public final ClickCallback clickListener19;
    public final ClickCallback clickListener6;
    public final ClickCallback clickListener18;
    public final ClickCallback clickListener26;
    public final ClickCallback clickListener4;
    public final ClickCallback clickListener12;
    public final ClickCallback clickListener24;
    public final ClickCallback clickListener8;
    public final ClickCallback clickListener20;
    public final ClickCallback clickListener7;
    public final ClickCallback clickListener27;
    public final ClickCallback clickListener25;
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener13;
    public final ClickCallback clickListener21;
    public final ClickCallback clickListener9;
    public final ClickCallback clickListener5;
    public final ClickCallback clickListener16;
    public final ClickCallback clickListener14;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener10;
    public final ClickCallback clickListener22;
    public final ClickCallback clickListener17;

    /**
     * Maps layout view ids to slots in the bindings array: these 13 views have plain ids and take
     * slots 28 to 40, after slots 0 to 27, which mapBindings fills from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 28);
        sViewsWithIds.put(R.id.profile_img, 29);
        sViewsWithIds.put(R.id.tvEmail, 30);
        sViewsWithIds.put(R.id.tvName, 31);
        sViewsWithIds.put(R.id.imageView4, 32);
        sViewsWithIds.put(R.id.constraintLayout, 33);
        sViewsWithIds.put(R.id.first_border, 34);
        sViewsWithIds.put(R.id.first_border1, 35);
        sViewsWithIds.put(R.id.first_border2, 36);
        sViewsWithIds.put(R.id.first_border3, 37);
        sViewsWithIds.put(R.id.first_border4, 38);
        sViewsWithIds.put(R.id.cslLogout, 39);
        sViewsWithIds.put(R.id.borderLogout, 40);
    }

    /**
     * The 41 passed to mapBindings is the array size, one past the highest slot read (40,
     * borderLogout), so it cannot shrink without the private constructor indexing past the end.
     */
    public AccountBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }
    /**
     * The slot order here must match the base class parameter order: for example, slot 39
     * (cslLogout in sViewsWithIds) goes first and slot 29 (profile_img) is the ShapeableImageView.
     * Slot 0 is the root ConstraintLayout, which only has its tag cleared and is not passed up.
     */
    private AccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[39]
            , (ImageView) bindings[24]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[27]
            , (MaterialCardView) bindings[1]
            , (ShapeableImageView) bindings[29]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            );
        // views with ids that this binding does not keep
        TextView appBarLayout = (TextView) bindings[28];
        View borderLogout = (View) bindings[40];
        MaterialCardView constraintLayout = (MaterialCardView) bindings[33];
        View firstBorder = (View) bindings[34];
        View firstBorder1 = (View) bindings[35];
        View firstBorder2 = (View) bindings[36];
        View firstBorder3 = (View) bindings[37];
        View firstBorder4 = (View) bindings[38];
        ImageView imageView4 = (ImageView) bindings[32];
        // Clearing the tags removes the binding markers that mapBindings used to find slots 0 to
        // 27.
        this.option4EndImage.setTag(null);
        this.option6StartImage.setTag(null);
        this.option5StartImage.setTag(null);
        this.option3StartImage.setTag(null);
        this.option4StartImage.setTag(null);
        this.option4ExtraImage.setTag(null);
        this.option4SecondExtraImage.setTag(null);
        this.option1Image.setTag(null);
        this.option2Image.setTag(null);
        this.option7EndImage.setTag(null);
        this.option7StartImage.setTag(null);
        this.option6EndImage.setTag(null);
        this.option5EndImage.setTag(null);
        this.option3EndImage.setTag(null);
        this.option8StartImage.setTag(null);
        this.option8EndImage.setTag(null);
        this.option9Card.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.option5Text.setTag(null);
        this.option3Text.setTag(null);
        this.option4Text.setTag(null);
        this.option1SecondText.setTag(null);
        this.option1Text.setTag(null);
        this.option2Text.setTag(null);
        this.option2SecondText.setTag(null);
        this.option7Text.setTag(null);
        this.option6Text.setTag(null);
        this.option8Text.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // listeners
        clickListener3 = new ClickCallback(this, 3);
        clickListener15 = new ClickCallback(this, 15);
        clickListener23 = new ClickCallback(this, 23);
        clickListener11 = new ClickCallback(this, 11);
        clickListener19 = new ClickCallback(this, 19);
        clickListener6 = new ClickCallback(this, 6);
        clickListener18 = new ClickCallback(this, 18);
        clickListener26 = new ClickCallback(this, 26);
        clickListener4 = new ClickCallback(this, 4);
        clickListener12 = new ClickCallback(this, 12);
        clickListener24 = new ClickCallback(this, 24);
        clickListener8 = new ClickCallback(this, 8);
        clickListener20 = new ClickCallback(this, 20);
        clickListener7 = new ClickCallback(this, 7);
        clickListener27 = new ClickCallback(this, 27);
        clickListener25 = new ClickCallback(this, 25);
        clickListener1 = new ClickCallback(this, 1);
        clickListener13 = new ClickCallback(this, 13);
        clickListener21 = new ClickCallback(this, 21);
        clickListener9 = new ClickCallback(this, 9);
        clickListener5 = new ClickCallback(this, 5);
        clickListener16 = new ClickCallback(this, 16);
        clickListener14 = new ClickCallback(this, 14);
        clickListener2 = new ClickCallback(this, 2);
        clickListener10 = new ClickCallback(this, 10);
        clickListener22 = new ClickCallback(this, 22);
        clickListener17 = new ClickCallback(this, 17);
        // Called after every listener field is assigned, because the 0x2 flag it raises makes
        // executeBindings attach those fields to views.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 alone rather than OR-ing it in, which drops a pending 0x1; that
     * is harmless because executeBindings acts only on 0x2. When the constructor calls this, it
     * also overwrites the all-ones initial value of mDirtyFlags.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set, for example 0x1 after setProfileHandler, even though
     * executeBindings does nothing visible for that bit alone.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 4 is accepted, the same id that setProfileHandler reports to
     * notifyPropertyChanged. The value is cast to SettingsViewModel, so another type under that id
     * throws ClassCastException. Any other id returns false, telling the caller that this layout
     * has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setProfileHandler((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before raising flag 0x1 under the lock, then notifies observers of
     * property 4 and schedules a rebind. A null handler is accepted, and clicks are then ignored
     * by _internalCallbackOnClick.
     */
    @Override
    public final void setProfileHandler(SettingsViewModel ProfileHandler) {
        this.mProfileHandler = ProfileHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during binding sets bits
     * for the next pass instead of having them wiped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after a full invalidate (0x2). A pass with only 0x1 skips
        // this block, which is enough because each callback reads mProfileHandler when it is
        // clicked.
        if ((dirtyFlags & 0x2L) != 0) {
                // Each option's views share one target: option9Card uses callback 1, which maps to
                // onClick(9), while option3StartImage, option3Text and option3EndImage use 19, 20
                // and 21, which all map to onClick(3).
                this.option4EndImage.setOnClickListener(clickListener24);
                this.option6StartImage.setOnClickListener(clickListener13);
                this.option5StartImage.setOnClickListener(clickListener16);
                this.option3StartImage.setOnClickListener(clickListener19);
                this.option4StartImage.setOnClickListener(clickListener22);
                this.option4ExtraImage.setOnClickListener(clickListener2);
                this.option4SecondExtraImage.setOnClickListener(clickListener6);
                this.option1Image.setOnClickListener(clickListener5);
                this.option2Image.setOnClickListener(clickListener9);
                this.option7EndImage.setOnClickListener(clickListener12);
                this.option7StartImage.setOnClickListener(clickListener10);
                this.option6EndImage.setOnClickListener(clickListener15);
                this.option5EndImage.setOnClickListener(clickListener18);
                this.option3EndImage.setOnClickListener(clickListener21);
                this.option8StartImage.setOnClickListener(clickListener25);
                this.option8EndImage.setOnClickListener(clickListener27);
                this.option9Card.setOnClickListener(clickListener1);
                this.option5Text.setOnClickListener(clickListener17);
                this.option3Text.setOnClickListener(clickListener20);
                this.option4Text.setOnClickListener(clickListener23);
                this.option1SecondText.setOnClickListener(clickListener4);
                this.option1Text.setOnClickListener(clickListener3);
                this.option2Text.setOnClickListener(clickListener7);
                this.option2SecondText.setOnClickListener(clickListener8);
                this.option7Text.setOnClickListener(clickListener11);
                this.option6Text.setOnClickListener(clickListener14);
                this.option8Text.setOnClickListener(clickListener26);
        }
    }

    // Maps each clickable view to the option it opens on the profile handler
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        SettingsViewModel profileHandler = mProfileHandler;
        // Worked case: tapping option1Image fires callback 5, which reaches onClick(1), as do
        // callbacks 3 and 4 from option1Text and option1SecondText. Option 4 has five views, using
        // callbacks 2, 6, 22, 23 and 24. Each case checks the local copy for null, so a tap before
        // a handler is set, or after it is set to null, does nothing.
        switch (sourceId) {
            case 1:
                if (profileHandler != null) {
                    profileHandler.onClick(9);
                }
                break;
            case 2:
                if (profileHandler != null) {
                    profileHandler.onClick(4);
                }
                break;
            case 3:
                if (profileHandler != null) {
                    profileHandler.onClick(1);
                }
                break;
            case 4:
                if (profileHandler != null) {
                    profileHandler.onClick(1);
                }
                break;
            case 5:
                if (profileHandler != null) {
                    profileHandler.onClick(1);
                }
                break;
            case 6:
                if (profileHandler != null) {
                    profileHandler.onClick(4);
                }
                break;
            case 7:
                if (profileHandler != null) {
                    profileHandler.onClick(2);
                }
                break;
            case 8:
                if (profileHandler != null) {
                    profileHandler.onClick(2);
                }
                break;
            case 9:
                if (profileHandler != null) {
                    profileHandler.onClick(2);
                }
                break;
            case 10:
                if (profileHandler != null) {
                    profileHandler.onClick(7);
                }
                break;
            case 11:
                if (profileHandler != null) {
                    profileHandler.onClick(7);
                }
                break;
            case 12:
                if (profileHandler != null) {
                    profileHandler.onClick(7);
                }
                break;
            case 13:
                if (profileHandler != null) {
                    profileHandler.onClick(6);
                }
                break;
            case 14:
                if (profileHandler != null) {
                    profileHandler.onClick(6);
                }
                break;
            case 15:
                if (profileHandler != null) {
                    profileHandler.onClick(6);
                }
                break;
            case 16:
                if (profileHandler != null) {
                    profileHandler.onClick(5);
                }
                break;
            case 17:
                if (profileHandler != null) {
                    profileHandler.onClick(5);
                }
                break;
            case 18:
                if (profileHandler != null) {
                    profileHandler.onClick(5);
                }
                break;
            case 19:
                if (profileHandler != null) {
                    profileHandler.onClick(3);
                }
                break;
            case 20:
                if (profileHandler != null) {
                    profileHandler.onClick(3);
                }
                break;
            case 21:
                if (profileHandler != null) {
                    profileHandler.onClick(3);
                }
                break;
            case 22:
                if (profileHandler != null) {
                    profileHandler.onClick(4);
                }
                break;
            case 23:
                if (profileHandler != null) {
                    profileHandler.onClick(4);
                }
                break;
            case 24:
                if (profileHandler != null) {
                    profileHandler.onClick(4);
                }
                break;
            case 25:
                if (profileHandler != null) {
                    profileHandler.onClick(8);
                }
                break;
            case 26:
                if (profileHandler != null) {
                    profileHandler.onClick(8);
                }
                break;
            case 27:
                if (profileHandler != null) {
                    profileHandler.onClick(8);
                }
                break;
            // Numbers outside 1 to 27 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
