/*
 * Holds one region row's check image and country name. The views are looked up once by id when the
 * binding is built, so an adapter can fill them on each bind without searching again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.teldetix.rentalcars.R;

/** Views of one region row; the adapter fills them, the layout binds no variables. */
public final class RegionItemBinding extends ViewsOnlyBinding {
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final TextView countryNameText;

    public RegionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root);
        // These ids must exist in the row layout. Otherwise the fields hold null even though they
        // are marked NonNull.
        this.checkImage = root.findViewById(R.id.check_image);
        this.countryNameText = root.findViewById(R.id.country_name);
    }
}
