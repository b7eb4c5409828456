/*
 * Callback that takes a car detail model, stores its grouped provider display lists on the
 * activity, and calls showDisplayItems with index 0. The value must be a non-null CarDetailModel,
 * or the cast or the getter call fails.
 */
package app.rendato;

import com.teldetix.rentalcars.dataprovider.CarDetailModel;
import com.teldetix.rentalcars.dataprovider.ProviderDisplayModel;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderDisplaysUpdater extends Lambda implements Function1 {
    public final CarDetailActivity5 activity;

    public ProviderDisplaysUpdater(CarDetailActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List<List<ProviderDisplayModel>> providerDisplays = ((CarDetailModel) value).getProviderDisplays();
        // The activity's previous lists are replaced outright, not merged.
        this.activity.displayItems = providerDisplays;
        this.activity.showDisplayItems(0);
        return Unit.INSTANCE;
    }
}
