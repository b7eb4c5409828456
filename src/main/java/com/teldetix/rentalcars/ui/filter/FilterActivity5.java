/*
 * Filter screen for rental car search results: it reads a FilterModel from the launching intent,
 * shows its car classes and policies in two adapters, shows the non-empty location, supplier,
 * option and book-site categories in a title list, and shows its price steps on a range seek bar.
 * The activity's filterModel field is the shared state. Each reset method clears the selected
 * flags on one category's options in place, writes that list back, and refreshes the adapter,
 * view-model state or title list that shows it. Choosing a category calls onSortChanged, which
 * opens the suppliers screen. Its result first merges the returned choices through keepChoices and
 * then resets the categories named by its "item" extra.
 */
package com.teldetix.rentalcars.ui.filter;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CountClassModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;
import com.teldetix.rentalcars.ui.suppliers.SuppliersActivity5;

import app.binding.FilterActivityBinding;

import app.filter.CarClassAdapter;
import app.filter.FilterActionHandler;
import app.filter.FilterListener;
import app.filter.FilterViewModel;
import app.filter.FilterViewModelFactory;
import app.filter.ItemListPresenter;
import app.filter.PriceRangeListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.logging.AppLogger;

public final class FilterActivity5 extends AppCompatActivity implements FilterListener {
    public FilterActivityBinding binding;
    public FilterViewModel viewModel;
    public CarClassAdapter carClassAdapter;
    public CarClassAdapter policyAdapter;
    /**
     * Model read from the "filterData" extra. It is null when the extra is missing or of another
     * type, and then every category list below falls back to an empty list. The reset methods
     * change its option objects in place, so they share them with the adapters.
     */
    public FilterModel filterModel;
    public ItemListPresenter titleAdapter;
    // Resets the filters named by the "item" extra returned from the suppliers screen.
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The launcher is created as a field initializer, so it is registered before the
                // activity starts, as the Activity Result API requires. Only RESULT_OK with data
                // is handled, so a cancelled return leaves every filter as it was.
                if (result.getResultCode() == RESULT_OK) {
                    if (result.getData() != null) {
                        Intent data = result.getData();
                        String item = data.getStringExtra("item");
                        // The merge runs before the switch. A reset therefore acts on the merged
                        // lists, and a null or empty item still keeps the returned choices.
                        keepChoices(data.getSerializableExtra("filterData"));
                        if (item != null) {
                            switch (item) {
                                // Only "all" also restores the price range and the passenger and
                                // bag counts, after clearing every option category.
                                case "all":
                                    resetCarClass();
                                    resetPriceRange();
                                    resetLocations();
                                    resetAgency();
                                    resetFeatures();
                                    resetSites();
                                    resetPolicies();
                                    updateCountFilters();
                                    break;
                                case "supplier":
                                    resetAgency();
                                    break;
                                case "":
                                    break;
                                // Resetting the car class also restores the passenger and bag
                                // counts to the first entries of their value lists.
                                case "class":
                                    resetCarClass();
                                    updateCountFilters();
                                    break;
                                case "policy":
                                    resetPolicies();
                                    break;
                                case "pricerange":
                                    resetPriceRange();
                                    break;
                                case "locations":
                                    resetLocations();
                                    break;
                                case "sites":
                                    resetSites();
                                    break;
                                // Any other non-null item, not only a features key, falls through
                                // to clearing the features.
                                default:
                                    resetFeatures();
                                    break;
                            }
                        }
                    }
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        Serializable serializableExtra = getIntent().getSerializableExtra("filterData");
        filterModel = serializableExtra instanceof FilterModel ? (FilterModel) serializableExtra : null;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        // The factory receives the same filterModel, so the view model and the activity start from
        // one model. The provider returns an existing view model after a configuration change
        // without using the factory again.
        viewModel = new ViewModelProvider(
                this,
                new FilterViewModelFactory(getApplication(), filterModel)
        ).get(FilterViewModel.class);
        binding.setViewModel(viewModel);
        // A lifecycle owner is needed for LiveData expressions in the layout to update the bound
        // views.
        binding.setLifecycleOwner(this);

        List<OptionModel> carClassList = filterModel != null ? filterModel.getCarClass() : null;
        if (carClassList == null) {
            carClassList = Collections.emptyList();
        }
        List<OptionModel> policy = filterModel != null ? filterModel.getPolicies() : null;
        if (policy == null) {
            policy = Collections.emptyList();
        }
        // The "car" tag is passed back through submitItems to select updateCarClassState. The list
        // starts collapsed, and notifyDataSetChanged redraws it after expanded is cleared.
        carClassAdapter = new CarClassAdapter(this, "car");
        binding.carclassList.setAdapter(carClassAdapter);
        carClassAdapter.submitItems(carClassList);
        carClassAdapter.expanded = false;
        carClassAdapter.notifyDataSetChanged();
        viewModel.updateCarClassState(carClassList);

        // Any tag other than "car" is routed by submitItems to updatePolicyState. Unlike the car
        // classes, this list's expanded flag is left as the adapter sets it.
        policyAdapter = new CarClassAdapter(this, "policy");
        binding.policyList.setAdapter(policyAdapter);
        policyAdapter.submitItems(policy);

        viewModel.updatePolicyState(policy);

        List<OptionModel> nonAirportLocations = filterModel != null ? filterModel.getPickUpNonAirportLocation() : null;
        if (nonAirportLocations == null) {
            nonAirportLocations = Collections.emptyList();
        }
        List<OptionModel> airportLocations = filterModel != null ? filterModel.getPickUpAirportLocation() : null;
        if (airportLocations == null) {
            airportLocations = Collections.emptyList();
        }
        List<OptionModel> agency = filterModel != null ? filterModel.getAgency() : null;
        if (agency == null) {
            agency = Collections.emptyList();
        }
        List<OptionModel> features = filterModel != null ? filterModel.getFeatures() : null;
        if (features == null) {
            features = Collections.emptyList();
        }
        List<OptionModel> sites = filterModel != null ? filterModel.getSites() : null;
        if (sites == null) {
            sites = Collections.emptyList();
        }

        // Titles are added in a fixed order. The locations title needs both the airport and the
        // non-airport lists to have entries, while each other title needs only its own list to be
        // non-empty.
        ArrayList<String> titles = new ArrayList<>();
        if (!nonAirportLocations.isEmpty() && !airportLocations.isEmpty()) {
            titles.add(getString(R.string.locations));
        }
        if (!agency.isEmpty()) {
            titles.add(getString(R.string.suppliers));
        }
        if (!features.isEmpty()) {
            titles.add(getString(R.string.options));
        }
        if (!sites.isEmpty()) {
            titles.add(getString(R.string.booksites));
        }
        titleAdapter = new ItemListPresenter(this);
        binding.title.setAdapter(titleAdapter);
        // The presenter gets the model first; its title list is then cleared, refilled and
        // redrawn.
        titleAdapter.submitFilter(filterModel);
        titleAdapter.titles.clear();
        titleAdapter.titles.addAll(titles);
        titleAdapter.notifyDataSetChanged();
        // Price range seek bar
        try {
            // Any exception in this block is printed and skips the rest of the seek-bar setup,
            // including the change listener. For example, with no formatted values the max becomes
            // -1 and the label lookup at index 0 throws.
            if (filterModel != null) {
                CountClassModel prices = filterModel.getPrices();
                if (prices != null) {
                    List<String> formattedValues = prices.getFormattedValues();
                    int valueCount = formattedValues != null ? formattedValues.size() : 0;
                    AppLogger.log("formatedvalues = " + prices.getFormattedValues());
                    List<String> formattedValuesForSize = prices.getFormattedValues();
                    AppLogger.log("formatedvalues = "
                            + (formattedValuesForSize != null ? Integer.valueOf(formattedValuesForSize.size()) : null));
                    // Seek-bar positions are indexes into the formatted price list. With 5 values
                    // the range is 0 to 4.
                    binding.seekbar.setMax(valueCount - 1);
                    // The defaults select the whole span, from 0 to valueCount - 1, unless the
                    // model stores a selectedVal or a selectedValMax.
                    int selectedMinValue = 0;
                    if (filterModel != null) {
                        CountClassModel currentPrices = filterModel.getPrices();
                        if (currentPrices != null) {
                            Integer selectedVal = currentPrices.getSelectedVal();
                            if (selectedVal != null) {
                                selectedMinValue = selectedVal;
                            }
                        }
                    }
                    int selectedMaxValue = valueCount - 1;
                    if (filterModel != null) {
                        CountClassModel currentPrices = filterModel.getPrices();
                        if (currentPrices != null) {
                            Integer selectedValMax = currentPrices.getSelectedValMax();
                            if (selectedValMax != null) {
                                selectedMaxValue = selectedValMax;
                            }
                        }
                    }
                    binding.seekbar.setProgress(selectedMinValue, selectedMaxValue);

                    List<String> minValues = prices.getFormattedValues();
                    String minText;
                    // Each label shows the formatted string at its selected index. A null list or
                    // null entry gives an empty label, and an index outside the list throws into
                    // the catch below.
                    if (minValues == null || (minText = minValues.get(selectedMinValue)) == null) {
                        minText = "";
                    }
                    binding.minval.setText(minText);
                    List<String> maxValues = prices.getFormattedValues();
                    String maxText = "";
                    if (maxValues != null) {
                        String value = maxValues.get(selectedMaxValue);
                        if (value != null) {
                            maxText = value;
                        }
                    }
                    binding.maxval.setText(maxText);

                    // The listener is given the prices model itself, not a copy of its values.
                    binding.seekbar.setOnRangeSeekBarChangeListener(new PriceRangeListener(this, prices));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each passenger-count value is passed through LiveDataObserver to a FilterActionHandler
        // built on this activity. This happens only while the activity's lifecycle is active.
        viewModel.passengerCountLive.observe(this, new LiveDataObserver(new FilterActionHandler(this)));
    }

    /**
     * Keeps the options chosen on the category screen (its apply returns its copy of the model).
     */
    public final void keepChoices(Serializable chosen) {
        // Does nothing unless the returned extra is a FilterModel and this screen has a model to
        // merge into.
        if (!(chosen instanceof FilterModel) || filterModel == null) {
            return;
        }
        FilterModel model = (FilterModel) chosen;
        // Only the car class, the two location lists, agency, features and sites are copied.
        // Policies and prices keep this screen's values.
        filterModel.setCarClass(model.getCarClass());
        filterModel.setPickUpAirportLocation(model.getPickUpAirportLocation());
        filterModel.setPickUpNonAirportLocation(model.getPickUpNonAirportLocation());
        filterModel.setAgency(model.getAgency());
        filterModel.setFeatures(model.getFeatures());
        filterModel.setSites(model.getSites());
        // Car classes are resubmitted and their view-model state is recomputed. The other merged
        // categories reach the screen only through resubmitting the model to the title presenter.
        List<OptionModel> carClassList = model.getCarClass() != null ? model.getCarClass() : Collections.emptyList();
        carClassAdapter.submitItems(carClassList);
        viewModel.updateCarClassState(carClassList);
        titleAdapter.submitFilter(filterModel);
    }

    /**
     * Clears the selected flag on each car-class option in place, writes the same list back and
     * collapses the list. With no model it works on an empty list, so only the adapter and
     * view-model state are reset.
     */
    public final void resetCarClass() {
        List<OptionModel> carclassList = filterModel != null ? filterModel.getCarClass() : null;
        if (carclassList == null) {
            carclassList = Collections.emptyList();
        }
        for (OptionModel data : carclassList) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setCarClass(carclassList);
        }
        carClassAdapter.submitItems(carclassList);
        carClassAdapter.expanded = false;
        carClassAdapter.notifyDataSetChanged();
        viewModel.updateCarClassState(carclassList);
    }

    /**
     * Same steps as resetCarClass for policies, except that the adapter's expanded flag is not
     * touched.
     */
    public final void resetPolicies() {
        List<OptionModel> policyList = filterModel != null ? filterModel.getPolicies() : null;
        if (policyList == null) {
            policyList = Collections.emptyList();
        }
        for (OptionModel data : policyList) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setPolicies(policyList);
        }
        policyAdapter.submitItems(policyList);
        viewModel.updatePolicyState(policyList);
    }

    /**
     * Moves only the seek bar back to its full span, from 0 to its max. The model's stored
     * selected indexes are not changed here.
     */
    public final void resetPriceRange() {
        binding.seekbar.setProgress(
                0,
                binding.seekbar.getMax()
        );
    }

    /**
     * Reads viewModel.filterModel rather than the activity's field. Passengers and bags are each
     * reset to the first entry of their values list, or to 1 when that list is missing or empty;
     * for example, passenger values [2, 4, 6] give 2. The choice is stored as the model's
     * selectedVal and pushed to the view model's live values, and only then is updateStepperStates
     * called.
     */
    public final void updateCountFilters() {
        FilterModel model = viewModel.filterModel;
        CountClassModel passengers = model != null ? model.getPassengers() : null;
        List<Integer> passengerValues = passengers != null ? passengers.getValues() : null;
        if (passengerValues == null) {
            passengerValues = Collections.emptyList();
        }
        int pass = 1;
        if (!passengerValues.isEmpty()) {
            pass = passengerValues.get(0);
        }
        CountClassModel bagsModel = model != null ? model.getBags() : null;
        List<Integer> bagValues = bagsModel != null ? bagsModel.getValues() : null;
        if (bagValues == null) {
            bagValues = Collections.emptyList();
        }
        int bag = 1;
        if (!bagValues.isEmpty()) {
            bag = bagValues.get(0);
        }
        CountClassModel bags = model != null ? model.getBags() : null;
        if (bags != null) {
            bags.setSelectedVal(bag);
        }
        CountClassModel passengersModel = model != null ? model.getPassengers() : null;
        if (passengersModel != null) {
            passengersModel.setSelectedVal(pass);
        }
        viewModel.selectedPassengers.setValue(pass);
        viewModel.selectedBags.setValue(bag);
        AppLogger.log("countfilter = " + viewModel.selectedBags + " - " + viewModel.selectedPassengers);
        viewModel.updateStepperStates();
    }

    /**
     * Clears both pickup lists, airport and non-airport, since the single locations title covers
     * both of them.
     */
    public final void resetLocations() {
        List<OptionModel> pickUpAirportLocation = filterModel != null ? filterModel.getPickUpAirportLocation() : null;
        if (pickUpAirportLocation == null) {
            pickUpAirportLocation = Collections.emptyList();
        }

        List<OptionModel> pickUpNonAirportLocation = filterModel != null ? filterModel.getPickUpNonAirportLocation() : null;
        if (pickUpNonAirportLocation == null) {
            pickUpNonAirportLocation = Collections.emptyList();
        }
        for (OptionModel data : pickUpAirportLocation) {
            data.setSelected(Boolean.FALSE);
        }
        for (OptionModel data : pickUpNonAirportLocation) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setPickUpAirportLocation(pickUpAirportLocation);
        }
        if (filterModel != null) {
            filterModel.setPickUpNonAirportLocation(pickUpNonAirportLocation);
        }
        // Only the title presenter is refreshed. The view model gets no location state from this
        // method.
        titleAdapter.submitFilter(filterModel);
    }

    /**
     * Clears each supplier option's selected flag and resubmits the model to the title presenter.
     * As with the location, feature and site resets, the view model is left untouched.
     */
    public final void resetAgency() {
        List<OptionModel> agencyList = filterModel != null ? filterModel.getAgency() : null;
        if (agencyList == null) {
            agencyList = Collections.emptyList();
        }
        for (OptionModel data : agencyList) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setAgency(agencyList);
        }
        titleAdapter.submitFilter(filterModel);
    }

    /**
     * Clears each feature option's selected flag. This also runs for any unrecognised item
     * returned from the suppliers screen.
     */
    public final void resetFeatures() {
        List<OptionModel> featureOptions = filterModel != null ? filterModel.getFeatures() : null;
        if (featureOptions == null) {
            featureOptions = Collections.emptyList();
        }
        for (OptionModel data : featureOptions) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setFeatures(featureOptions);
        }
        // Update your filterModel and notify the adapter
        titleAdapter.submitFilter(filterModel);
    }

    /**
     * Clears each book-site option's selected flag, in the same way as resetFeatures.
     */
    public final void resetSites() {
        List<OptionModel> sitesOptions = filterModel != null ? filterModel.getSites() : null;
        if (sitesOptions == null) {
            sitesOptions = Collections.emptyList();
        }
        for (OptionModel data : sitesOptions) {
            data.setSelected(Boolean.FALSE);
        }
        if (filterModel != null) {
            filterModel.setSites(sitesOptions);
        }
        // Update your filterModel and notify the adapter
        titleAdapter.submitFilter(filterModel);
    }

    @Override
    public final void onFilterChanged(String item) {
        // Maps a localized category title back to its reset. The comparison uses string resources,
        // so it follows the current locale, and any title not listed changes nothing.
        if (getString(R.string.car_type).equals(item)) {
            resetCarClass();
        } else if (getString(R.string.locations).equals(item)) {
            resetLocations();
        } else if (getString(R.string.suppliers).equals(item)) {
            resetAgency();
        } else if (getString(R.string.options).equals(item)) {
            resetFeatures();
        } else if (getString(R.string.booksites).equals(item)) {
            resetSites();
        }
    }

    @Override
    public final void submitItems(ArrayList<OptionModel> list, String title) {
        // Routes a changed option list to view-model state by tag: "car" updates the car classes,
        // and any other tag updates the policies. The title must not be null.
        if (title.equals("car")) {
            viewModel.updateCarClassState(list);
        } else {
            viewModel.updatePolicyState(list);
        }
    }

    @Override
    public final void onSortChanged(String item) {
        // Hands the current model, which may be null, and the chosen item to the suppliers screen.
        // Its OK result comes back through resultLauncher, which merges the choices and then
        // resets.
        Intent intent = new Intent(this, SuppliersActivity5.class);
        intent.putExtra("filterData", filterModel);
        intent.putExtra("item", item);
        resultLauncher.launch(intent);
    }
}
