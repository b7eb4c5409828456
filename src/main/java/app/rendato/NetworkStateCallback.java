/*
 * Connectivity callback tied to the car detail screen. When a network becomes available, or its
 * capabilities change, it asks the screen's view model to fetch car details again. Losing a
 * network only defers to the base class. The activity's viewModel must be set before any callback
 * fires, or UninitializedPropertyAccessException is thrown.
 */
package app.rendato;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.teldetix.rentalcars.ui.cardetail.CarDetailActivity5;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final CarDetailActivity5 activity;

    public NetworkStateCallback(CarDetailActivity5 activity) {
        this.activity = activity;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        CarDetailViewModel carDetailViewModel = this.activity.viewModel;
        if (carDetailViewModel != null) {
            carDetailViewModel.fetchCarDetails();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "networkCapabilities");
        // This runs on every capability update, so a single connection can trigger several fetches
        // in addition to the one from onAvailable.
        super.onCapabilitiesChanged(network, networkCapabilities);
        CarDetailViewModel carDetailViewModel = this.activity.viewModel;
        if (carDetailViewModel != null) {
            carDetailViewModel.fetchCarDetails();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Nothing is refetched or cleared when a network is lost.
        super.onLost(network);
    }
}
