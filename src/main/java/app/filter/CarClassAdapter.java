/*
 * RecyclerView adapter that shows selectable options as radio rows and limits them to the first
 * three rows when expanded is false. submitItems replaces the whole list and redraws it. Each
 * bound row gets an OptionClickListener that toggles the option's selected flag and reports the
 * full list and sortKey to the FilterListener. The check icon appears only for options whose
 * selected value is true.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioItemBinding;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.OptionModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CarClassAdapter extends RecyclerView.Adapter {
    public final ArrayList<OptionModel> items;
    public final FilterListener listener;
    public final String sortKey;
    public boolean expanded;

    public CarClassAdapter(FilterListener filterInterface, String sortKey) {
        super();
        Intrinsics.checkNotNullParameter(filterInterface, "filterInterface");
        this.listener = filterInterface;
        this.sortKey = sortKey;
        this.items = new ArrayList<>();
        this.expanded = true;
    }

    @Override
    public final int getItemCount() {
        boolean expanded = this.expanded;
        ArrayList<OptionModel> arrayList = this.items;
        // When collapsed, the count is capped at 3: five items show 3 rows and two items show 2.
        return expanded ? arrayList.size() : arrayList.size() > 3 ? 3 : arrayList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so a holder created for
        // one position is not reused for another.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CarClassViewHolder carClassViewHolder = (CarClassViewHolder) viewHolder;
        Object element = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(element, "list[position]");
        OptionModel optionModel = (OptionModel) element;
        RadioItemBinding radioItemBinding = carClassViewHolder.binding;
        radioItemBinding.setItem(optionModel);
        // A null selected value counts as not selected; resource 0 clears the icon so a recycled
        // view shows no stale check mark.
        boolean selected = Intrinsics.areEqual(optionModel.getSelected(), true);
        ImageView imageView = radioItemBinding.checkIcon;
        if (selected) {
            imageView.setImageResource(R.drawable.checked_icon);
        } else {
            imageView.setImageResource(0);
        }
        // Type 0 selects the option-toggle branch of OptionClickListener, which needs this adapter
        // as its second argument.
        carClassViewHolder.itemView.setOnClickListener(new OptionClickListener(optionModel, position, this, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RadioItemBinding radioItemBinding = DataBindingUtil.inflate(inflater, R.layout.radio_item, parent, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(radioItemBinding, "inflate(layoutInflater, parent, false)");
        return new CarClassViewHolder(radioItemBinding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void submitItems(List<OptionModel> list) {
        ArrayList<OptionModel> arrayList = this.items;
        // Clearing and refilling the same list keeps the items reference that click listeners and
        // FilterActionHandler read.
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    public static final class CarClassViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final RadioItemBinding binding;

        public CarClassViewHolder(RadioItemBinding radioItemBinding) {
            super(radioItemBinding.getRoot());
            this.binding = radioItemBinding;
        }
    }
}
