/*
 * Abstract data-binding base for the settings screen. The generated subclass passes every view to
 * the constructor, which stores each under its positional name and copies six of them into
 * descriptive aliases. The aliases hold the same references, so text set through regionText lands
 * in option1SecondText. The one bound variable is a nullable SettingsViewModel exposed as
 * mProfileHandler and set through the abstract setProfileHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.settings2.SettingsViewModel;

/**
 * Views of the settings screen. The option rows are named by position; the settings fragment reads
 * the profile and value views under the names it shows them by.
 */
public abstract class AccountBindingBase extends ViewDataBinding {
    /**
     * Container of the log-out row. The same reference is exposed as logoutView.
     */
    @NonNull
    public final ConstraintLayout cslLogout;
    @NonNull
    public final ImageView option4EndImage;
    @NonNull
    public final ImageView option6StartImage;
    @NonNull
    public final ImageView option5StartImage;
    @NonNull
    public final ImageView option3StartImage;
    @NonNull
    public final ImageView option4StartImage;
    @NonNull
    public final ImageView option4ExtraImage;
    @NonNull
    public final ImageView option4SecondExtraImage;
    @NonNull
    public final ImageView option1Image;
    @NonNull
    public final ImageView option2Image;
    @NonNull
    public final ImageView option7EndImage;
    @NonNull
    public final ImageView option7StartImage;
    @NonNull
    public final ImageView option6EndImage;
    @NonNull
    public final ImageView option5EndImage;
    @NonNull
    public final ImageView option3EndImage;
    @NonNull
    public final ImageView option8StartImage;
    @NonNull
    public final ImageView option8EndImage;
    /**
     * The only card among the option views; the rest of the rows are plain images and texts.
     */
    @NonNull
    public final MaterialCardView option9Card;
    @NonNull
    public final ShapeableImageView profileImg;
    @NonNull
    public final TextView option5Text;
    @NonNull
    public final TextView option3Text;
    @NonNull
    public final TextView option4Text;
    @NonNull
    public final TextView option1SecondText;
    @NonNull
    public final TextView option1Text;
    @NonNull
    public final TextView option2Text;
    @NonNull
    public final TextView option2SecondText;
    @NonNull
    public final TextView option7Text;
    @NonNull
    public final TextView option6Text;
    @NonNull
    public final TextView option8Text;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvName;

    /** Region value (option 1), currency value (option 2), log-out row and the signed-in profile. */
    public final TextView regionText;
    /**
     * The aliases carry no NonNull mark, but each is assigned from a NonNull field, so one is null
     * only if the constructor was given null for its source.
     */
    public final TextView currencyText;
    public final ConstraintLayout logoutView;
    public final TextView userNameText;
    public final TextView userEmailText;
    public final ShapeableImageView avatarImage;

    /**
     * Bindable, so layout expressions read it. It is null until a view model is given to
     * setProfileHandler.
     */
    @Bindable
    @Nullable
    public SettingsViewModel mProfileHandler;

    /**
     * The generated binding calls this with the views in this exact order. Many parameters share a
     * type, so swapping two ImageView or TextView arguments still compiles but stores the wrong
     * view under both names.
     */
    public AccountBindingBase(Object component, View root,
            ConstraintLayout cslLogout,
            ImageView option4EndImage,
            ImageView option6StartImage,
            ImageView option5StartImage,
            ImageView option3StartImage,
            ImageView option4StartImage,
            ImageView option4ExtraImage,
            ImageView option4SecondExtraImage,
            ImageView option1Image,
            ImageView option2Image,
            ImageView option7EndImage,
            ImageView option7StartImage,
            ImageView option6EndImage,
            ImageView option5EndImage,
            ImageView option3EndImage,
            ImageView option8StartImage,
            ImageView option8EndImage,
            MaterialCardView option9Card,
            ShapeableImageView profileImg,
            TextView option5Text,
            TextView option3Text,
            TextView option4Text,
            TextView option1SecondText,
            TextView option1Text,
            TextView option2Text,
            TextView option2SecondText,
            TextView option7Text,
            TextView option6Text,
            TextView option8Text,
            TextView tvEmail,
            TextView tvName) {
        // 0 tells ViewDataBinding that this layout observes no LiveData or observable fields, so
        // it holds no local field registrations.
        super(component, root, 0);
        this.cslLogout = cslLogout;
        this.option4EndImage = option4EndImage;
        this.option6StartImage = option6StartImage;
        this.option5StartImage = option5StartImage;
        this.option3StartImage = option3StartImage;
        this.option4StartImage = option4StartImage;
        this.option4ExtraImage = option4ExtraImage;
        this.option4SecondExtraImage = option4SecondExtraImage;
        this.option1Image = option1Image;
        this.option2Image = option2Image;
        this.option7EndImage = option7EndImage;
        this.option7StartImage = option7StartImage;
        this.option6EndImage = option6EndImage;
        this.option5EndImage = option5EndImage;
        this.option3EndImage = option3EndImage;
        this.option8StartImage = option8StartImage;
        this.option8EndImage = option8EndImage;
        this.option9Card = option9Card;
        this.profileImg = profileImg;
        this.option5Text = option5Text;
        this.option3Text = option3Text;
        this.option4Text = option4Text;
        this.option1SecondText = option1SecondText;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.option2SecondText = option2SecondText;
        this.option7Text = option7Text;
        this.option6Text = option6Text;
        this.option8Text = option8Text;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        // Each alias is set after its source field and from the same argument. For example,
        // userNameText and tvName end up as one TextView.
        this.regionText = option1SecondText;
        this.currencyText = option2SecondText;
        this.logoutView = cslLogout;
        this.userNameText = tvName;
        this.userEmailText = tvEmail;
        this.avatarImage = profileImg;
    }

    /**
     * The concrete binding implements this. Passing null is allowed.
     */
    public abstract void setProfileHandler(@Nullable SettingsViewModel profileHandler);
}
