package app.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.t0_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.OffersBinding;
import app.rental.AppPrefs;
import app.rental.TabPosEmitter;

import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import ie.k1_2;
import ie.t1_2;

import xb.y;

/**
 * Offers screen with a native-ads list and a compare-ads list, both fed from OffersViewModel.
 */
public final class OffersFragment extends HiltInjectedFragment {
    public static final int DEFAULT_INDEX;
    public OffersBinding binding;
    public final jb.k_2 compareAdsAdapterLazy;
    public final aa.h_2 mixpanel;
    public final jb.k_2 nativeAdsAdapterLazy;
    public int pendingPosition;
    public TabPosEmitter settings;
    public t1_2 loadJob;
    public final androidx.lifecycle.k0_2 viewModelStore;

    static {
        DEFAULT_INDEX = 0;
    }

    public OffersFragment() {
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // ownerLazy is shared by the store, extras and factory providers, so all three resolve
        // against the same owner, this fragment.
        jb.f ownerLazy = xb.i_2.d0(3, new ViewModelStoreOwnerProvider(ownerProvider));
        this.viewModelStore = u0_2.b(this, y.a(OffersViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        Context context = AppPrefs.context;
        // Taken from AppPrefs.context at construction, since the fragment has no attached context
        // of its own yet.
        aa.h_2 mixpanelInstance = aa.h_2.e(context);
        this.mixpanel = mixpanelInstance;
        final class NativeAdsAdapterProvider extends xb.k_2 implements wb.a_2 {
            public NativeAdsAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                int i = OffersFragment.DEFAULT_INDEX;
                OffersFragment offersFragment = OffersFragment.this;
                OffersViewModel viewModel = offersFragment.getViewModel();
                CarDetailViewModel carDetailViewModel = new CarDetailViewModel(offersFragment);
                return new NativeAdsAdapter(viewModel, carDetailViewModel);
            }
        }
        // Adapters are created lazily, so getViewModel() is not called from the constructor. The
        // same adapter instances are reused when the view is recreated.
        this.nativeAdsAdapterLazy = xb.i_2.e0(new NativeAdsAdapterProvider());
        final class CompareAdsAdapterProvider extends xb.k_2 implements wb.a_2 {
            public CompareAdsAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                int i = OffersFragment.DEFAULT_INDEX;
                OffersFragment offersFragment = OffersFragment.this;
                OffersViewModel viewModel = offersFragment.getViewModel();
                CompareAdClickLambda compareAdClickLambda = new CompareAdClickLambda(offersFragment);
                return new CompareAdsAdapter(viewModel, compareAdClickLambda);
            }
        }
        this.compareAdsAdapterLazy = xb.i_2.e0(new CompareAdsAdapterProvider());
    }

    public final OffersViewModel getViewModel() {
        return (OffersViewModel) this.viewModelStore.getValue();
    }

    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the returned root is added by the fragment machinery.
        OffersBinding offersBinding = (OffersBinding) DataBindingUtil.inflate(layoutInflater, com.teldetix.rentalcars.R.layout.fragment_offers, viewGroup, false);
        this.binding = offersBinding;
        // If the binding is null, the view model is not set and null is returned as the view.
        if (offersBinding != null) {
            offersBinding.setOffersViewModel(getViewModel());
        }
        OffersBinding offersBinding2 = this.binding;
        if (offersBinding2 != null) {
            return offersBinding2.getRoot();
        }
        return null;
    }

    @Override
    public final void B() {
        this.H = true;
        // loadJob stays null until M() has run.
        k1_2 job = this.loadJob;
        if (job != null) {
            job.e(null);
        }
    }

    @Override
    public final void M(View view) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        OffersBinding offersBinding = this.binding;
        if (offersBinding != null && (recyclerView2 = offersBinding.nativeAdsRecycler) != null) {
            S();
            recyclerView2.setLayoutManager(new LinearLayoutManager(0));
            recyclerView2.setAdapter((NativeAdsAdapter) this.nativeAdsAdapterLazy.getValue());
        }
        OffersBinding offersBinding2 = this.binding;
        if (offersBinding2 != null && (recyclerView = offersBinding2.compareAdsRecycler) != null) {
            S();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setAdapter((CompareAdsAdapter) this.compareAdsAdapterLazy.getValue());
        }
        OffersViewModel viewModel = getViewModel();
        LiveData liveData = viewModel.intStateView;
        t0_2 lifecycleOwner = p();
        IntStateHandler intStateHandler = new IntStateHandler(this);
        liveData.e(lifecycleOwner, new FunctionObserver(intStateHandler));
        LiveData liveData2 = viewModel.adsDataView;
        t0_2 lifecycleOwner2 = p();
        TabAdapter tabAdapter = new TabAdapter(this);
        liveData2.e(lifecycleOwner2, new FunctionObserver(tabAdapter));
        LiveData liveData3 = viewModel.compareItemsView;
        t0_2 lifecycleOwner3 = p();
        CompareItemsHandler compareItemsHandler = new CompareItemsHandler(this);
        liveData3.e(lifecycleOwner3, new FunctionObserver(compareItemsHandler));
        // Started only after both adapters and all three observers are in place. Each call to M()
        // replaces the previous loadJob reference.
        this.loadJob = ie.f.e(xb.i_2.K(this), null, new LoadOffersCoroutine(this, null), 3);
    }
}
