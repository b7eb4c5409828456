/*
 * Network callback that mirrors connectivity into the search view model: onAvailable and
 * onCapabilitiesChanged set the net flag to true, and onLost sets it to false. It keeps no state
 * of its own and reads the view model from the activity on each event. The activity's viewModel
 * must therefore be set before any callback fires.
 */
package app.searchmain;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final SearchMainActivity5 activity;

    public ConnectivityCallback(SearchMainActivity5 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        SearchMainViewModel vm = activity.viewModel;
        vm.setNet(true);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        super.onCapabilitiesChanged(network, networkCapabilities);
        SearchMainViewModel vm = activity.viewModel;
        // Any capability change counts as online; the new capabilities are not inspected.
        vm.setNet(true);
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        SearchMainViewModel vm = activity.viewModel;
        vm.setNet(false);
    }

}
