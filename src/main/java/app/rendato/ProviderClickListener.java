/*
 * One click listener shared by five screens. kind picks the branch, and target and payload are
 * cast to the types that branch needs. 0 passes a provider to a car interface, 1 passes a location
 * to a location listener, 2 passes a filter string to a presenter's listener, and 3 passes a
 * region to a region adapter's listener. Any other kind starts Google sign-in from a settings
 * fragment and closes a login sheet. Mismatched objects throw ClassCastException, and null ones
 * throw from the not-null checks before any callback runs.
 */
package app.rendato;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.filter.ItemListPresenter;
import app.location.LocationListener;
import app.region.RegionAdapter;
import app.searchmain.CarInterface;
import app.settings2.SettingsFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.ProviderModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ProviderClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The fields are final, so these locals always hold the values given to the constructor.
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                CarInterface carInterface = (CarInterface) target;
                ProviderModel providerModel = (ProviderModel) payload;
                Intrinsics.checkNotNullParameter(carInterface, "$carInterface");
                Intrinsics.checkNotNullParameter(providerModel, "$data");
                carInterface.onProviderSelected(providerModel);
                return;
            case 1:
                LocationListener locationListener = (LocationListener) target;
                LocationListModel locationListModel = (LocationListModel) payload;
                Intrinsics.checkNotNullParameter(locationListener, "$locInterface");
                Intrinsics.checkNotNullParameter(locationListModel, "$data");
                locationListener.onLocationSelected(locationListModel);
                return;
            case 2:
                ItemListPresenter itemListPresenter = (ItemListPresenter) target;
                String item = (String) payload;
                Intrinsics.checkNotNullParameter(itemListPresenter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The presenter's listener field is read when the click happens, so a listener
                // swapped in later still receives the item.
                itemListPresenter.listener.onFilterChanged(item);
                return;
            case 3:
                RegionAdapter regionAdapter = (RegionAdapter) target;
                RegionModel regionModel = (RegionModel) payload;
                Intrinsics.checkNotNullParameter(regionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(regionModel, "$data");
                regionAdapter.listener.onRegionSelected(regionModel);
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // The payload must be a BottomSheetDialog, even though only dismiss is called on
                // it.
                AppCompatDialog loginSheet = (BottomSheetDialog) payload;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(loginSheet, "$loginSheet");
                GoogleSignInClient googleSignInClient = settingsFragment.googleSignInClient;
                // googleSignInClient must be set before the click. Otherwise this throws and the
                // sheet stays open.
                if (googleSignInClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    throw null;
                }
                Intent intent = googleSignInClient.getSignInIntent();
                // The fragment receives the sign-in result under request code 104. The null
                // argument means no extra options bundle.
                settingsFragment.startActivityForResult(intent, 104, null);
                // The sheet closes only after the sign-in screen has been launched.
                loginSheet.dismiss();
                return;
        }
    }
}
