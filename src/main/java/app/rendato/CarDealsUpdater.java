/*
 * Callback that replaces the contents of the car detail screen's deals adapter with the received
 * provider list and redraws every row. A null list leaves the adapter empty. An adapter that is
 * not yet set throws before anything changes. It returns Unit because it acts as a one-argument
 * Kotlin function.
 */
package app.rendato;

import com.teldetix.rentalcars.dataprovider.ProviderModel;
import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarDealsUpdater extends Lambda implements Function1 {
    public final CarDetailActivity5 activity;

    public CarDealsUpdater(CarDetailActivity5 activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        List<ProviderModel> list = (List) value;
        RendaToAdapter rendaToAdapter = this.activity.rendaToAdapter;
        if (rendaToAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rendaToAdapter");
            throw null;
        }
        ArrayList providers = rendaToAdapter.providers;
        // Clearing first makes the adapter hold exactly the new list instead of appending to the
        // old one.
        providers.clear();
        if (list != null) {
            providers.addAll(list);
        }
        rendaToAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
