/*
 * Click listener for one key tab, created on each bind with that tab's position and model.
 */
package app.searchmain;

import android.view.View;

import com.teldetix.rentalcars.dataprovider.KeyTabModel;

import kotlin.jvm.internal.Intrinsics;

public final class KeyTabClickListener implements View.OnClickListener{
    public final KeyTabAdapter adapter;
    public final int position;
    public final KeyTabModel data;

    public KeyTabClickListener(KeyTabAdapter adapter, int position, KeyTabModel data) {
        this.adapter = adapter;
        this.position = position;
        this.data = data;
    }
    private void handleClick(View v){
        KeyTabAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        KeyTabModel data = this.data;
        Intrinsics.checkNotNullParameter(data, "$data");
        // Clicking the tab that is already selected does nothing. Otherwise the selection moves,
        // the CarInterface learns the new tab, and the full redraw clears the old highlight and
        // draws the new one.
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position;
            adapter.carInterface.onKeyTabSelected(data);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onClick(View v) {
        handleClick(v);
    }
}
