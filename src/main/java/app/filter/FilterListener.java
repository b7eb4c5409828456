/*
 * Callbacks for option lists: a changed filter name, a new sort key, or the updated item list.
 */
package app.filter;

import com.teldetix.rentalcars.dataprovider.OptionModel;

import java.util.ArrayList;

public interface FilterListener {
    void onFilterChanged(String name);

    void onSortChanged(String sortKey);

    void submitItems(ArrayList<OptionModel> items, String sortKey);
}
