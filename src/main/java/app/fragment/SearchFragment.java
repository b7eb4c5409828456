/*
 * Drives the rental search screen. onCreateView inflates the binding, attaches a SearchViewModel
 * that is created lazily through the provider chain built in the constructor, selects the first
 * tab and registers two observers. The click observer turns integer action codes into toasts, tab
 * switches or launched screens, then resets the code to 0. The ads observer picks the
 * lowest-ranked ad, fires an impression request and shows the ad in a dialog. Locations are
 * refreshed on every resume and whenever a launched picker returns result code 104.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.binding.AdLayoutBinding;
import app.binding.SearchFragmentBinding;
import app.clicks.ResetClickListener;
import app.rental.AppPrefs;
import app.rental.ConsumableEvent;
import app.rental.TabPosEmitter;
import app.rental.ViewExtensionsKt;

import app.logging.AppLogger;

import app.json.JsonParser;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.LocationListModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.about.AboutActivity5;
import com.teldetix.rentalcars.ui.calendar.CalendarActivity5;
import com.teldetix.rentalcars.ui.destination.DestinationActivity5;
import com.teldetix.rentalcars.ui.search.SearchViewModel;
import com.teldetix.rentalcars.ui.searchmain.SearchMainActivity5;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

/**
 * Its view model is scoped to this fragment's own ViewModelStore, so the view model outlives
 * recreated views of the same fragment instance.
 */
public final class SearchFragment extends HiltBaseFragment {

    /**
     * Used for both the destination picker and the calendar, so either can trigger a location
     * refresh; other result codes, including a cancel, do nothing.
     */
    public final ActivityResultLauncher<Intent> destinationLauncher;

    /**
     * Nothing is created until getViewModel first reads it; the store, the factory and the extras
     * then all come from the fragment itself.
     */
    public final ViewModelLazy viewModelDelegate;

    /**
     * Assigned in onCreateView before anything reads it.
     */
    public SearchFragmentBinding binding;
    public TabPosEmitter tabPosEmitter;

    /**
     * Returned by onCreateView; if setting up the binding throws before this is assigned, the
     * previous value, null for the first view, is returned.
     */
    public View rootView;
    public static final int defaultTab = 0;

    public SearchFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from one
        // thread. One Lazy is shared by the store, factory and extras providers, so all three see
        // the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // ViewModelLazy fetches an existing SearchViewModel from the store, or builds one with the
        // factory and extras, on its first getValue call.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy), new CreationExtrasProvider(ownerLazy));
        // AndroidX requires result launchers to be registered before the fragment is created, so
        // this registration must stay in the constructor.
        // Both pickers answer 104 after saving their choice, which is shown again here.
        this.destinationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == 104) {
                getViewModel().refreshLocations();
            }
        });
    }

    /**
     * Registers both observers against the view lifecycle owner. Call it once per created view, or each
     * click and ad result is handled twice.
     */
    public final void observeViewModel() {
        SearchViewModel viewModel = getViewModel();
        // Carries integer action codes; 0 means no pending action.
        LiveData clickEvent = viewModel.clickEvent;
        LifecycleOwner clickOwner = getViewLifecycleOwner();
        // LiveData hands its latest value to every newly registered observer, so a code left
        // unreset would re-run its action when a view is recreated; resetting to 0 after handling
        // prevents this.
        final class ClickHandler extends Lambda implements Function1 {
            ClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer action = (Integer) obj;
                // A null value posted to clickEvent fails here with an exception rather than being
                // treated as 0.
                Intrinsics.checkNotNullExpressionValue(action, "it");
                int actionId = action;
                SearchFragment fragment = SearchFragment.this;
                // Skipping 0 also stops a loop, because setClickEvent(0) below notifies this same
                // observer again.
                if (actionId != 0) {
                    switch (actionId) {
                        case 1: {
                            // The tab comes from the view model, while both locations are read
                            // from shared preferences.
                            int tab = fragment.getViewModel().getSelectedTabIndex();
                            LocationListModel pickUp = AppPrefs.Prefs.getPickUpLocation();
                            LocationListModel dropOff = AppPrefs.Prefs.getDropOffLocation();
                            // Tab 0 needs only a pick-up location, the other tab needs both
                            if (tab == 0) {
                                if (pickUp != null) {
                                    Intent intent = new Intent(fragment.requireActivity(), SearchMainActivity5.class);
                                    intent.putExtra("tabpos", tab);
                                    fragment.startActivity(intent);
                                    break;
                                }
                                String message = fragment.getString(R.string.select_pickup);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_pickup)");
                                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // On the second tab, when both locations are missing the pick-up
                            // message wins; for example, a pick-up set with no drop-off reaches
                            // the select_drop toast.
                            if (pickUp != null && dropOff != null) {
                                Intent intent = new Intent(fragment.requireActivity(), SearchMainActivity5.class);
                                intent.putExtra("tabpos", tab);
                                fragment.startActivity(intent);
                                break;
                            }
                            if (pickUp == null) {
                                String message = fragment.getString(R.string.select_pickup);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_pickup)");
                                Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                                break;
                            }
                            String message = fragment.getString(R.string.select_drop);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.select_drop)");
                            Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case 2: {
                            SearchViewModel model = fragment.getViewModel();
                            // A failing analytics call is only printed, so the picker still opens.
                            try {
                                JSONObject properties = new JSONObject();
                                model.analytics.track("Clicked pickup destination", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Position 0 asks the destination screen for the pick-up location;
                            // openDestination also records its own analytics event.
                            fragment.openDestination(0);
                            break;
                        }
                        case 3: {
                            SearchViewModel model = fragment.getViewModel();
                            try {
                                JSONObject properties = new JSONObject();
                                model.analytics.track("Clicked drop off destination", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Position 1 asks for the drop-off location.
                            fragment.openDestination(1);
                            break;
                        }
                        case 4: {
                            SearchViewModel model = fragment.getViewModel();
                            try {
                                JSONObject properties = new JSONObject();
                                model.analytics.track("Clicked calendar", properties);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(fragment.requireActivity(), CalendarActivity5.class);
                            // Launched through the same launcher as the pickers, so a 104 result
                            // from the calendar also refreshes locations.
                            fragment.destinationLauncher.launch(intent);
                            break;
                        }
                        case 5:
                            fragment.getViewModel().selectTab(0);
                            break;
                        case 6:
                            fragment.getViewModel().selectTab(1);
                            break;
                        case 7:
                            // Started without a result callback, so only onResume refreshes
                            // locations after returning.
                            fragment.startActivity(new Intent(fragment.requireActivity(), AboutActivity5.class));
                            break;
                        // Unknown codes do nothing but are still reset to 0 below.
                        default:
                            break;
                    }
                    fragment.getViewModel().setClickEvent(0);
                }
                return Unit.INSTANCE;
            }
        }
        ClickHandler clickHandler = new ClickHandler();
        clickEvent.observe(clickOwner, new FunctionObserver(clickHandler));
        // Each value wraps a list of ads in a ConsumableEvent.
        LiveData adsResults = viewModel.adsResults;
        LifecycleOwner adsOwner = getViewLifecycleOwner();
        final class AdsHandler extends Lambda implements Function1 {
            AdsHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // A null from consume ends the handler without showing anything, as does an empty
                // list.
                List list = (List) ((ConsumableEvent) obj).consume();
                if (list != null) {
                    SearchFragment fragment = SearchFragment.this;
                    if (!list.isEmpty()) {
                        // Pick the ad with the lowest rank; a missing rank counts as 1
                        Iterator iterator = list.iterator();
                        // The list was just checked to be non-empty, so this first next()
                        // succeeds.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Object best = iterator.next();
                        if (iterator.hasNext()) {
                            Integer rank = ((AdsData) best).getRank();
                            int minRank = rank != null ? rank.intValue() : 1;
                            do {
                                Object next = iterator.next();
                                Integer nextRankValue = ((AdsData) next).getRank();
                                int nextRank;
                                if (nextRankValue != null) {
                                    nextRank = nextRankValue;
                                } else {
                                    nextRank = 1;
                                }
                                // The comparison is strict, so ties keep the earlier ad. For ranks
                                // [3, null, 1], the null counts as 1 and beats 3, then the last 1
                                // does not beat it, so the second ad wins.
                                if (minRank > nextRank) {
                                    best = next;
                                    minRank = nextRank;
                                }
                            } while (iterator.hasNext());
                        }
                        AdsData data = (AdsData) best;
                        SearchViewModel model = fragment.getViewModel();
                        RegionModel logoRegion = null;
                        String impressionUrl;
                        if (data != null) {
                            impressionUrl = data.getImpressionUrl();
                        } else {
                            impressionUrl = null;
                        }
                        AppLogger.log("impressionurl = " + impressionUrl);
                        // AppPrefs.sharedPref must be initialised before ads arrive, otherwise an
                        // uninitialised-property exception is thrown here.
                        SharedPreferences prefs = AppPrefs.sharedPref;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                        String empty = "";
                        String regionJson = prefs.getString("region_obj", "");
                        if (regionJson == null) {
                            regionJson = "";
                        }
                        RegionModel region;
                        // An empty stored region gives no region, so no impression is sent; nor is
                        // one for an ad without an impression URL.
                        if (Intrinsics.areEqual(regionJson, "")) {
                            region = null;
                        } else {
                            region = (RegionModel) JsonParser.fromJson(regionJson, RegionModel.class);
                        }
                        if (region != null && impressionUrl != null) {
                            try {
                                String fullDomainName = region.getFullDomainName();
                                // The stored region's full domain is prefixed to the ad's
                                // impression path; a missing domain leaves the path alone.
                                String url = (fullDomainName == null ? "" : fullDomainName) + impressionUrl;
                                // The request is launched on the view model's scope and not
                                // awaited, so only exceptions thrown while launching reach the
                                // catch below.
                                BuildersKt.launch(model.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImpressionTask(url, model, null));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Dialog dialog = new Dialog(fragment.requireContext());
                        // Android requires window features to be requested before setContentView,
                        // so this call must stay ahead of it.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        AdLayoutBinding adBinding = (AdLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.requireContext()),
                                R.layout.ad_layout, null, false);
                        dialog.setContentView(adBinding.getRoot());
                        Window window = dialog.getWindow();
                        Intrinsics.checkNotNull(window);
                        // This runs after setContentView so the dialog spans the full width and
                        // wraps its content height.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        Window backgroundWindow = dialog.getWindow();
                        Intrinsics.checkNotNull(backgroundWindow);
                        // A transparent window background lets the ad card's own shape show at its
                        // edges.
                        backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Tapping the card is handled with the chosen ad and this dialog.
                        AdClickListener adClickListener = new AdClickListener(fragment, data, dialog);
                        adBinding.adCard.setOnClickListener(adClickListener);
                        ResetClickListener closeListener = new ResetClickListener(dialog, 2);
                        adBinding.ivClose.setOnClickListener(closeListener);
                        String headline = data.getHeadline();
                        adBinding.tvHeadline.setText(headline);
                        adBinding.tvDescription.setText(data.getDescription());
                        String logoUrl = data.getLogoUrl();
                        // Only the exact substring "&padX=5&padY=5" is removed; a null logo URL
                        // becomes the empty string.
                        String cleanLogoUrl = (logoUrl == null ? "" : logoUrl).replace("&padX=5&padY=5", "");
                        SharedPreferences logoPrefs = AppPrefs.sharedPref;
                        if (logoPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                            throw null;
                        }
                        // The region is read from preferences a second time, using the same key
                        // and empty default as for the impression.
                        String logoRegionJson = logoPrefs.getString("region_obj", "");
                        if (logoRegionJson == null) {
                            logoRegionJson = "";
                        }
                        if (!Intrinsics.areEqual(logoRegionJson, "")) {
                            logoRegion = (RegionModel) JsonParser.fromJson(logoRegionJson, RegionModel.class);
                        }
                        // With no stored region the logo is not loaded and the shimmer is never
                        // touched.
                        if (logoRegion != null) {
                            try {
                                String fullDomainName = logoRegion.getFullDomainName();
                                String logoFullUrl = (fullDomainName != null ? fullDomainName : empty) + cleanLogoUrl;
                                AppLogger.log("adslogo " + logoFullUrl);
                                AppCompatImageView ivLogo = adBinding.ivLogo;
                                Intrinsics.checkNotNullExpressionValue(ivLogo, "adbinding.ivLogo");
                                // loadSvg reports loading state through ShimmerLoadingToggle,
                                // which hides the shimmer once it receives false.
                                ViewExtensionsKt.loadSvg(ivLogo, fragment.requireActivity(), logoFullUrl, new ShimmerLoadingToggle(adBinding));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The dialog is shown even if the impression or logo steps failed and only
                        // printed their errors.
                        dialog.show();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        AdsHandler adsHandler = new AdsHandler();
        adsResults.observe(adsOwner, new FunctionObserver(adsHandler));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.log("refreshing location");
        // Runs on every resume, including returns from the search results and About screens. After
        // a 104 result, the refresh also runs from the launcher callback.
        getViewModel().refreshLocations();
    }

    public final SearchViewModel getViewModel() {
        // Reading the store needs the fragment to be attached, so calling this earlier fails.
        return (SearchViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            inf…ontainer, false\n        )");
        SearchFragmentBinding searchBinding = (SearchFragmentBinding) binding;
        this.binding = searchBinding;
        try {
            searchBinding.setViewModel(getViewModel());
            ViewDataBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.rootView = currentBinding.getRoot();
            // Every new view starts on tab 0, even after recreation.
            getViewModel().selectTab(0);
            // Runs once per created view, which satisfies the single-registration rule of
            // observeViewModel.
            observeViewModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }

    /**
     * Callers pass 0 for pick-up and 1 for drop-off. The result is handled by destinationLauncher,
     * so a 104 reply refreshes locations.
     */
    public final void openDestination(int position) {
        SearchViewModel viewModel = getViewModel();
        try {
            JSONObject properties = new JSONObject();
            viewModel.analytics.track("clicked search", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(requireActivity(), DestinationActivity5.class);
        intent.putExtra("position", position);
        // Passes the current tab so the picker matches the tab the user is on.
        intent.putExtra("tabpos", getViewModel().getSelectedTabIndex());
        this.destinationLauncher.launch(intent);
    }
}
