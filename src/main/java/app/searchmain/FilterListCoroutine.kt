/*
 * Walks viewModel.selectedFilterIds as indexes into carModelsLive. It keeps each index whose car
 * passes the class, policy, supplier, passenger, bag and price checks. Then, on the main thread,
 * it reports the counts and price bounds and replaces the selected ids with the ones that passed.
 */
package app.searchmain

import com.teldetix.rentalcars.dataprovider.CarModel
import com.teldetix.rentalcars.dataprovider.OptionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the filters chosen on the filter screen (viewModel.filterModel) to the rows of the
 * selected key tab, and publishes the rows that match every chosen filter.
 */
class FilterListCoroutine(private val viewModel: SearchMainViewModel) {
    suspend fun run() {
        val filter = viewModel.filterModel
        val cars = viewModel.carModelsLive.value.orEmpty()
        val classes = chosen(filter?.carClass)
        val policies = chosen(filter?.policies)
        val suppliers = chosen(filter?.agency)
        val passengers = filter?.passengers?.selectedVal ?: 0
        val bags = filter?.bags?.selectedVal ?: 0
        val prices = filter?.prices?.values
        // The range selects indexes into the price values; a bound left at its end does not filter.
        val low = filter?.prices?.selectedVal ?: 0
        val high = filter?.prices?.selectedValMax ?: Int.MAX_VALUE
        // Example: with prices [0, 50, 100, 200], low 1 gives minPrice 50, while low 0 gives 0,
        // meaning no lower bound.
        val minPrice = if (low > 0) prices?.getOrNull(low) ?: 0 else 0
        // With the same four prices, high 2 gives maxPrice 100, while high 3 (the last index) or
        // no range gives no upper bound.
        val maxPrice = if (prices != null && high < prices.size - 1) prices.getOrNull(high) ?: Int.MAX_VALUE else Int.MAX_VALUE
        val ids = ArrayList<Int>()
        for (id in viewModel.selectedFilterIds) {
            // An id beyond the end of the car list is skipped.
            val car: CarModel = cars.getOrNull(id) ?: continue
            // Only the digits of the display text are kept, so "$1,234" reads as 1234; text with
            // no digits counts as 0.
            val price = car.displayTotalPrice?.filter { it.isDigit() }?.toIntOrNull() ?: 0
            if (classes.isNotEmpty() && classes.none { matches(it, car.car?.carclass) }) continue
            // Every chosen policy must appear on the car; with none chosen, containsAll of an
            // empty list always passes.
            if (!(car.filter?.policies ?: emptyList()).containsAll(policies.map { it.value })) continue
            if (suppliers.isNotEmpty() && suppliers.none { matches(it, car.agency?.providerCode) }) continue
            // number returns Int.MAX_VALUE for a missing value or one without digits, so a car
            // without counts passes these minimums.
            if (number(car.car?.passengers) < passengers || number(car.car?.bags) < bags) continue
            if (price < minPrice || price > maxPrice) continue
            ids.add(id)
        }
        withContext(Dispatchers.Main) {
            viewModel.updateFiltersChanged(classes.size, policies.size, suppliers.size, 0, 0,
                minPrice, prices ?: listOf(minPrice), maxPrice, passengers, bags)
            viewModel.updateSelectedIds(ids)
        }
    }

    private fun chosen(options: List<OptionModel>?) = options.orEmpty().filter { it.selected == true }

    /** An option matches a car's text by its value or by its display text. */
    private fun matches(option: OptionModel, text: String?) =
        text != null && (text.equals(option.value, true) || text.equals(option.valueDisplay, true))

    private fun number(value: Any?): Int = value?.toString()?.filter { it.isDigit() }?.toIntOrNull() ?: Int.MAX_VALUE
}
