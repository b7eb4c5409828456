/*
 * Holds the filter screen's derived UI state as LiveData, seeded from a FilterModel that may be
 * null. The constructor chooses the starting passenger and bag counts and builds the average price
 * text. It then calls updateStepperStates, which reads those counts and so must come after them.
 * updateCarClassState and updatePolicyState rebuild the has-items and has-selection flags from an
 * option list, and the car class one also sets moreLabel. onCleared cancels the SupervisorJob held
 * in scope.
 */
package app.filter;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CountClassModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.dataprovider.OptionModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.util.Iterator;
import java.util.List;

import java.util.Collections;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FilterViewModel extends AndroidViewModel {
    public final Application app;
    /**
     * Each of these four flags is true when the selected count is at one end of its option list:
     * the decrease flags at index 0 and the increase flags at the last index, as set by
     * updateStepperStates.
     */
    public final MutableLiveData<Boolean> canDecreaseBags;
    public final MutableLiveData<Boolean> canDecreasePassengers;
    public final MutableLiveData<Boolean> canIncreaseBags;
    public final MutableLiveData<Boolean> canIncreasePassengers;
    public final MutableLiveData<String> averagePriceText;
    public final FilterModel filterModel;
    public final MutableLiveData<Boolean> hasCarClasses;
    public final MutableLiveData<Boolean> hasPolicies;
    public final MutableLiveData<Boolean> hasSelectedCarClass;
    public final MutableLiveData<Boolean> hasSelectedPolicy;
    public final MutableLiveData<Integer> passengerCount;
    /**
     * The same object as passengerCount, kept under a raw type, so setPassengers updates both.
     */
    public final MutableLiveData passengerCountLive;
    public final MutableLiveData<String> moreLabel;
    /**
     * The constructor always fills both counts, from the model's selected value, else its first
     * allowed value, else 1.
     */
    public final MutableLiveData<Integer> selectedBags;
    public final MutableLiveData<Integer> selectedPassengers;
    public final CompletableJob scope;

    public FilterViewModel(Application application, FilterModel filterModel) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.filterModel = filterModel;
        this.scope = SupervisorKt.SupervisorJob(null);
        CoroutineScopeKt.CoroutineScope(this.scope.plus(Dispatchers.getIO()));
        this.passengerCount = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.passengerCountLive = this.passengerCount;
        this.hasCarClasses = new MutableLiveData<>();
        this.hasSelectedCarClass = new MutableLiveData<>();
        this.hasSelectedPolicy = new MutableLiveData<>();
        this.hasPolicies = new MutableLiveData<>();
        this.selectedPassengers = new MutableLiveData<>();
        this.selectedBags = new MutableLiveData<>();
        this.moreLabel = new MutableLiveData<>();
        this.app = application;
        this.canDecreasePassengers = new MutableLiveData<>();
        this.canIncreasePassengers = new MutableLiveData<>();
        this.canIncreaseBags = new MutableLiveData<>();
        this.canDecreaseBags = new MutableLiveData<>();
        this.averagePriceText = new MutableLiveData<>();
        this.moreLabel.setValue("");
        // -1 means that no count was selected: a null model, a null count model or a null selected
        // value all give it. A real selected value of -1 is treated the same way.
        int bagsVal = -1;
        CountClassModel passengers;
        Integer passengersSelected;
        int passengersVal = (filterModel == null || (passengers = filterModel.getPassengers()) == null || (passengersSelected = passengers.getSelectedVal()) == null) ? -1 : passengersSelected;
        CountClassModel bags;
        Integer bagsSelected;
        if (filterModel != null && (bags = filterModel.getBags()) != null && (bagsSelected = bags.getSelectedVal()) != null) {
            bagsVal = bagsSelected;
        }
        List emptyList = Collections.emptyList();
        if (passengersVal != -1) {
            this.selectedPassengers.setValue(passengersVal);
        } else {
            CountClassModel passengerModel;
            List passengerValues;
            List values = (filterModel == null || (passengerModel = filterModel.getPassengers()) == null || (passengerValues = passengerModel.getValues()) == null) ? emptyList : passengerValues;
            // Without a selected value the first allowed value is used, so values [1, 2, 4] give
            // 1; an empty or missing list gives 1.
            if (!values.isEmpty()) {
                ((MutableLiveData) this.selectedPassengers).setValue(values.get(0));
            } else {
                this.selectedPassengers.setValue(1);
            }
        }
        if (bagsVal != -1) {
            this.selectedBags.setValue(bagsVal);
        } else {
            CountClassModel bagModel;
            List bagValues;
            // emptyList is reused here and is replaced by the bag values list when one exists.
            if (filterModel != null && (bagModel = filterModel.getBags()) != null && (bagValues = bagModel.getValues()) != null) {
                emptyList = bagValues;
            }
            if (!emptyList.isEmpty()) {
                ((MutableLiveData) this.selectedBags).setValue(emptyList.get(0));
            } else {
                this.selectedBags.setValue(1);
            }
        }
        CountClassModel prices = filterModel != null ? filterModel.getPrices() : null;
        String averagePrice;
        // A null prices model or a null price gives "". An empty string leaves averagePriceText
        // empty instead of showing the label on its own; "45" gives the average price label, a
        // space, then 45.
        String formattedAveragePrice = (prices == null || (averagePrice = prices.getFormattedAveragePrice()) == null) ? "" : averagePrice;
        boolean hasAveragePrice = true;
        if (formattedAveragePrice.length() <= 0) {
            hasAveragePrice = false;
        }
        if (hasAveragePrice) {
            this.averagePriceText.setValue(application.getString(R.string.average_price_is) + " " + formattedAveragePrice);
        } else {
            this.averagePriceText.setValue("");
        }
        // Must follow the two count assignments above, because it reads selectedPassengers and
        // selectedBags.
        updateStepperStates();
    }

    @Override
    public final void onCleared() {
        this.scope.cancel((java.util.concurrent.CancellationException) null);
    }

    public final void updateStepperStates() {
        // Missing option lists become empty lists. indexOf then gives -1, which equals size() - 1,
        // so the increase flag becomes true and the decrease flag false. With values [1, 2, 3] and
        // 3 selected, index 2 is the last index, so increase is true and decrease false.
        List bagOptions = Collections.emptyList();
        try {
            CountClassModel passengers;
            List passengerValues;
            List passengerOptions = (filterModel == null || (passengers = filterModel.getPassengers()) == null || (passengerValues = passengers.getValues()) == null) ? bagOptions : passengerValues;
            CountClassModel bags;
            List bagValues;
            if (!(filterModel == null || (bags = filterModel.getBags()) == null || (bagValues = bags.getValues()) == null)) {
                bagOptions = bagValues;
            }
            Integer passengersValue = this.selectedPassengers.getValue();
            int passengersCount = passengersValue != null ? passengersValue.intValue() : 1;
            Integer bagsValue = this.selectedBags.getValue();
            int bagsCount = bagsValue != null ? bagsValue.intValue() : 1;
            // The counts are boxed before indexOf, so entries are matched by Integer value; an
            // unset LiveData counts as 1.
            int passengerIndex = passengerOptions.indexOf(passengersCount);
            int bagIndex = bagOptions.indexOf(bagsCount);
            this.canDecreasePassengers.setValue(Boolean.valueOf(passengerIndex == 0));
            this.canIncreasePassengers.setValue(Boolean.valueOf(passengerIndex == passengerOptions.size() - 1));
            this.canDecreaseBags.setValue(Boolean.valueOf(bagIndex == 0));
            this.canIncreaseBags.setValue(Boolean.valueOf(bagIndex == bagOptions.size() - 1));
        } catch (Exception e) {
            e.printStackTrace();
            Boolean bool = Boolean.FALSE;
            this.canDecreasePassengers.setValue(bool);
            this.canIncreasePassengers.setValue(bool);
            this.canIncreaseBags.setValue(bool);
            this.canDecreaseBags.setValue(bool);
        }
    }

    /**
     * Only passengerCount changes here; selectedPassengers and the stepper flags are left as they
     * are.
     */
    public final void setPassengers(int count) {
        this.passengerCount.setValue(Integer.valueOf(count));
    }

    /**
     * hasCarClasses is true for a non-empty list, and hasSelectedCarClass when any option's
     * selected value equals true, with null counting as not selected.
     */
    public final void updateCarClassState(List<OptionModel> list) {
        Intrinsics.checkNotNullParameter(list, "carclass");
        this.hasCarClasses.setValue(Boolean.valueOf(!list.isEmpty()));
        int selectedCount;
        int visibleSelectedCount = 0;
        if (list.isEmpty()) {
            selectedCount = 0;
        } else {
            Iterator<OptionModel> it = list.iterator();
            selectedCount = 0;
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getSelected(), true)) {
                    selectedCount++;
                    // A wrap below zero means the count passed Integer.MAX_VALUE, and
                    // throwCountOverflow reports it.
                    if (selectedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        MutableLiveData<Boolean> hasSelected = this.hasSelectedCarClass;
        hasSelected.setValue(Boolean.valueOf(selectedCount != 0));
        // The label counts only selected options within shownOptions.
        List shownOptions = CollectionsKt.take(list, 3);
        if (!shownOptions.isEmpty()) {
            // A selected option at index 5 sets hasSelectedCarClass, but it does not raise this
            // count because take keeps only indexes 0 to 2.
            for (Object t : shownOptions) {
                if (Intrinsics.areEqual(((OptionModel) t).getSelected(), Boolean.TRUE)) {
                    visibleSelectedCount++;
                    if (visibleSelectedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // The label is empty when shownOptions is empty, the plain more text when none there is selected,
        // and otherwise the count in brackets. For example, 2 gives the more text followed by "
        // (2)".
        if (visibleSelectedCount == 0) {
            if (shownOptions.isEmpty()) {
                this.moreLabel.setValue("");
            } else {
                this.moreLabel.setValue(this.app.getString(R.string.more));
            }
        } else {
            this.moreLabel.setValue(this.app.getString(R.string.more) + " (" + visibleSelectedCount + ')');
        }
    }

    /**
     * Sets hasPolicies for a non-empty list and hasSelectedPolicy when at least one option's
     * selected value equals true, with the same null handling and overflow check as for car
     * classes, but no label.
     */
    public final void updatePolicyState(List<OptionModel> list) {
        Intrinsics.checkNotNullParameter(list, "carclass");
        this.hasPolicies.setValue(Boolean.valueOf(!list.isEmpty()));
        int selectedCount;
        if (list.isEmpty()) {
            selectedCount = 0;
        } else {
            Iterator<OptionModel> it = list.iterator();
            selectedCount = 0;
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getSelected(), true)) {
                    selectedCount++;
                    if (selectedCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        MutableLiveData<Boolean> hasSelected = this.hasSelectedPolicy;
        hasSelected.setValue(Boolean.valueOf(selectedCount != 0));
    }
}
