/*
 * Adapter for the filter screen's category rows. submitFilter stores the model and rebinds every
 * row. Each bind counts the category's selected options and wires two click listeners that pass
 * this adapter and the row title, with action code 1 for the row and code 2 for its clear icon.
 * The row count is the size of titles, which callers fill.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DualTextBinding;
import app.calendar.ActionClickListener;
import app.rendato.ProviderClickListener;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter screen's category rows (locations, suppliers, options, book sites). Each row shows
 * how many options of its category are chosen; a tap opens the category, its clear icon resets it.
 */
public final class ItemListPresenter extends RecyclerView.Adapter<ItemListPresenter.TitleViewHolder> {
    /**
     * Each title is matched against string resources to pick a category, so it must equal the
     * resource text exactly.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final FilterListener listener;
    public FilterModel filterModel;

    public ItemListPresenter(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row, so each count is recomputed from the new model.
     */
    public void submitFilter(FilterModel model) {
        filterModel = model;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DualTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_item, parent, false);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        String title = titles.get(position);
        int count = selectedCount(holder.itemView.getContext(), title);
        holder.binding.titleText.setText(title);
        // A count of zero shows an empty subtitle instead of "0".
        holder.binding.subtitleText.setText(count > 0 ? String.valueOf(count) : "");
        holder.itemView.setOnClickListener(new ActionClickListener(1, this, title));
        holder.itemView.findViewById(R.id.imageView35).setOnClickListener(new ProviderClickListener(2, this, title));
    }

    /**
     * Returns 0 while no model is set. Any title that matches none of the four resources is
     * counted against the car-class options.
     */
    private int selectedCount(android.content.Context context, String title) {
        if (filterModel == null) return 0;
        if (context.getString(R.string.locations).equals(title)) {
            // Adds the airport and non-airport pick-up options into one count. Example: 2 plus 1
            // gives 3.
            return selected(filterModel.getPickUpAirportLocation()) + selected(filterModel.getPickUpNonAirportLocation());
        }
        if (context.getString(R.string.suppliers).equals(title)) return selected(filterModel.getAgency());
        if (context.getString(R.string.options).equals(title)) return selected(filterModel.getFeatures());
        if (context.getString(R.string.booksites).equals(title)) return selected(filterModel.getSites());
        return selected(filterModel.getCarClass());
    }

    /**
     * A null list counts as 0. A null or false selected flag is not counted.
     */
    private static int selected(List<OptionModel> options) {
        int count = 0;
        if (options != null) {
            for (OptionModel option : options) {
                if (Boolean.TRUE.equals(option.getSelected())) count++;
            }
        }
        return count;
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final DualTextBinding binding;

        public TitleViewHolder(DualTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
