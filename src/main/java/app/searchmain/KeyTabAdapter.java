/*
 * RecyclerView adapter for the row of key tabs. items holds the tab models and selectedPosition
 * marks the highlighted tab. onBindViewHolder binds each model with its selected state and
 * attaches a KeyTabClickListener, which moves the selection and reports it to the CarInterface.
 * The list and the selection are changed by KeyTabListUpdater and KeyTabClickListener, which then
 * call notifyDataSetChanged.
 */
package app.searchmain;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.KeyTabBinding;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.KeyTabModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KeyTabAdapter extends RecyclerView.Adapter {
    public final ArrayList<KeyTabModel> items;
    public final CarInterface carInterface;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is drawn selected until a
     * click or a list update changes it.
     */
    public int selectedPosition;

    public KeyTabAdapter(CarInterface carInterface){
        super();
        this.carInterface = carInterface;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // tab's holder for a different position.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        KeyTabModel data = items.get(position);
        Intrinsics.checkNotNullExpressionValue(data, "list[position]");
        boolean isSelected = selectedPosition == position;
        KeyTabBinding keyBinding = ((KeyTabViewHolder)holder).binding;
        keyBinding.setKeyTab(data);
        keyBinding.setSelected(isSelected);
        // the second listener replaces the first one
        keyBinding.tabText.setOnClickListener(new PlaceholderClickListener(1));
        keyBinding.tabText.setOnClickListener(new KeyTabClickListener(this, position, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int layoutType = KeyTabViewHolder.layoutType;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int defaultFlags = KeyTabBinding.DEFAULT_FLAGS;
        DataBindingComponent componentDataBinder = DataBindingUtil.getDefaultComponent();
        // viewType is ignored: each holder inflates the same tab_key_item layout, unattached to
        // the parent because RecyclerView attaches it.
        KeyTabBinding binding = (KeyTabBinding) DataBindingUtil.inflate(inflater, R.layout.tab_key_item, parent,
                false, componentDataBinder);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        return new KeyTabViewHolder(binding);
    }

    public static final class KeyTabViewHolder extends RecyclerView.ViewHolder {
        public final KeyTabBinding binding;
        public static final int layoutType;

        static {
            layoutType = 0;
        }

        public KeyTabViewHolder(KeyTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
