/*
 * A RecyclerView adapter that keeps its own copy of location rows. Each row is inflated from the
 * dest_item data-binding layout, its model is bound at once, and a ProviderClickListener carries
 * the listener and that row's model to the tap.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LocationItemBinding;
import app.rendato.ProviderClickListener;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.LocationListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List of location rows (dest_item); a tapped row goes to the listener.
 */
public final class LocationListFragment extends RecyclerView.Adapter<LocationListFragment.RowHolder> {
    public final LocationListener listener;
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * don't show here.
     */
    public final List<LocationListModel> items = new ArrayList<>();

    public LocationListFragment(LocationListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<LocationListModel> list) {
        items.clear();
        // A null list clears all rows instead of throwing.
        if (list != null) {
            items.addAll(list);
        }
        // Refreshes the whole list, so every visible row rebinds even if only some changed.
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        LocationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dest_item, parent, false);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        LocationListModel item = items.get(position);
        holder.binding.setLocation(item);
        // Applies the binding now, so the row shows its data before layout and not a frame later.
        holder.binding.executePendingBindings();
        // A new listener is made on every bind, so a recycled row reports the item it currently
        // shows; the 1 is passed on as given.
        holder.itemView.setOnClickListener(new ProviderClickListener(1, listener, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final LocationItemBinding binding;

        RowHolder(LocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
