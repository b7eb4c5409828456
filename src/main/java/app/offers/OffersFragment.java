/*
 * Shows the offers screen: two RecyclerViews for native ads and compare ads, backed by an
 * OffersViewModel reached through a ViewModelLazy. The constructor only wires lazies; the view
 * model and both adapters are created on first use, in onViewCreated, once the fragment is
 * attached. onViewCreated then observes three LiveData streams with handlers bound to this
 * fragment and starts a loading coroutine that onDestroyView cancels.
 */
package app.offers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsClient;
import app.binding.OffersBinding;
import app.rental.AppPrefs;
import app.rental.TabPosEmitter;

import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;


public final class OffersFragment extends HiltInjectedFragment {
    public static final int DEFAULT_INDEX;
    public OffersBinding binding;
    public final Lazy compareAdsAdapterLazy;
    /**
     * Fetched once in the constructor from AppPrefs.context; CompareAdClickLambda tracks
     * compare-ad clicks through it.
     */
    public final AnalyticsClient mixpanel;
    public final Lazy nativeAdsAdapterLazy;
    public int pendingPosition;
    public TabPosEmitter tabPosEmitter;
    public Job loadJob;
    public final ViewModelLazy viewModelStore;

    static {
        DEFAULT_INDEX = 0;
    }

    public OffersFragment() {
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner lazy must be resolved from one
        // thread; the store, factory and extras providers all share it.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // ViewModelLazy asks the store, factory and extras providers only on the first getValue,
        // then keeps the OffersViewModel it got.
        this.viewModelStore = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OffersViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy), new CreationExtrasProvider(ownerLazy));
        Context context = AppPrefs.context;
        AnalyticsClient mixpanelInstance = AnalyticsClient.getInstance(context);
        this.mixpanel = mixpanelInstance;
        // Builds the native ads adapter on first access, pairing the fragment's view model with an
        // AdClickLambda bound to this fragment.
        final class NativeAdsAdapterProvider extends Lambda implements Function0 {
            public NativeAdsAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                OffersFragment offersFragment = OffersFragment.this;
                OffersViewModel viewModel = offersFragment.getViewModel();
                AdClickLambda adClickLambda = new AdClickLambda(offersFragment);
                return new NativeAdsAdapter(viewModel, adClickLambda);
            }
        }
        // The default lazy mode is synchronized; because the fragment holds the adapter, the same
        // instance is set on each new view.
        this.nativeAdsAdapterLazy = LazyKt.lazy(new NativeAdsAdapterProvider());
        final class CompareAdsAdapterProvider extends Lambda implements Function0 {
            public CompareAdsAdapterProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                OffersFragment offersFragment = OffersFragment.this;
                OffersViewModel viewModel = offersFragment.getViewModel();
                CompareAdClickLambda compareAdClickLambda = new CompareAdClickLambda(offersFragment);
                return new CompareAdsAdapter(viewModel, compareAdClickLambda);
            }
        }
        this.compareAdsAdapterLazy = LazyKt.lazy(new CompareAdsAdapterProvider());
    }

    /**
     * The first call needs the fragment's ViewModelStore, so it must come after attach;
     * HiltInjectedFragment's factory also calls requireContext.
     */
    public final OffersViewModel getViewModel() {
        return (OffersViewModel) this.viewModelStore.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        OffersBinding offersBinding = (OffersBinding) DataBindingUtil.inflate(layoutInflater, com.teldetix.rentalcars.R.layout.fragment_offers, viewGroup, false);
        this.binding = offersBinding;
        // If inflation yields no binding, the method returns null, and without a view the fragment
        // does not call onViewCreated.
        if (offersBinding != null) {
            offersBinding.setOffersViewModel(getViewModel());
        }
        OffersBinding binding = this.binding;
        if (binding != null) {
            return binding.getRoot();
        }
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // loadJob stays null until onViewCreated() has run.
        Job job = this.loadJob;
        if (job != null) {
            // lifecycleScope belongs to the fragment, not its view, so without this cancel the job
            // would keep running after the view is gone until the fragment itself is destroyed.
            job.cancel((CancellationException) null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView compareAdsList;
        RecyclerView nativeAdsList;
        OffersBinding offersBinding = this.binding;
        if (offersBinding != null && (nativeAdsList = offersBinding.rvNativeAds) != null) {
            // Horizontal row for native ads, which NativeAdsAdapter sizes at 350 dp each when
            // there are several.
            nativeAdsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            nativeAdsList.setAdapter((NativeAdsAdapter) this.nativeAdsAdapterLazy.getValue());
        }
        OffersBinding binding = this.binding;
        if (binding != null && (compareAdsList = binding.rvCompareAds) != null) {
            compareAdsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            // Resolving the lazy here creates the compare adapter with its CompareAdClickLambda on
            // the first view only.
            compareAdsList.setAdapter((CompareAdsAdapter) this.compareAdsAdapterLazy.getValue());
        }
        OffersViewModel viewModel = getViewModel();
        LiveData intState = viewModel.intStateView;
        // Observers use the view's lifecycle owner, so they are removed when the view is destroyed
        // and do not pile up across view recreations.
        LifecycleOwner intStateOwner = getViewLifecycleOwner();
        IntStateHandler intStateHandler = new IntStateHandler(this);
        intState.observe(intStateOwner, new FunctionObserver(intStateHandler));
        LiveData adsData = viewModel.adsDataView;
        LifecycleOwner adsOwner = getViewLifecycleOwner();
        NativeAdsHandler nativeAdsHandler = new NativeAdsHandler(this);
        adsData.observe(adsOwner, new FunctionObserver(nativeAdsHandler));
        LiveData compareItems = viewModel.compareItemsView;
        LifecycleOwner compareOwner = getViewLifecycleOwner();
        CompareItemsHandler compareItemsHandler = new CompareItemsHandler(this);
        compareItems.observe(compareOwner, new FunctionObserver(compareItemsHandler));
        // Started only after both adapters and all three observers are in place. Each call to
        // onViewCreated() replaces the previous loadJob reference.
        this.loadJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOffersCoroutine(this, null));
    }
}
