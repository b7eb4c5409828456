/*
 * Binds the horizontal list of native ad cards. Each bind sets the ad on the card's data binding
 * and reports an impression through an ImpressionTask in the view model's scope. It loads the
 * card's SVG logo from the saved region's domain with a callback that toggles the loading shimmer,
 * and sets an AdClickListener on the card. The saved region is parsed separately for the
 * impression and for the logo, and a missing region skips only that step.
 */
package app.offers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdsCardBinding;
import app.rental.AppPrefs;
import app.json.JsonParser;
import app.logging.AppLogger;
import app.rental.ViewExtensionsKt;

import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.AdsData;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NativeAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function2<AdsData, Integer, Unit> listener;
    public final OffersViewModel viewModel;
    /**
     * Filled outside this class; its size when a holder is created also decides the card width.
     */
    public final ArrayList<AdsData> items = new ArrayList<>();

    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final AdsCardBinding binding;

        public NativeAdViewHolder(AdsCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NativeAdsAdapter(OffersViewModel viewModel, AdClickLambda listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
        AdsData adsData = this.items.get(position);
        OffersViewModel offersViewModel = this.viewModel;
        Function2<AdsData, Integer, Unit> listener = this.listener;
        AdsCardBinding adsCardBinding = nativeAdViewHolder.binding;
        // Hands the ad to the layout's binding expressions.
        adsCardBinding.setAds(adsData);
        Context context = adsCardBinding.getRoot().getContext();
        try {
            new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String impressionUrl = adsData.getImpressionUrl();
        AppLogger.log("impressionurl = " + impressionUrl);
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String defaultDomain = "";
        String regionJson = sharedPreferences.getString("region_obj", "");
        if (regionJson == null) {
            regionJson = "";
        }
        RegionModel regionModel;
        if (Intrinsics.areEqual(regionJson, "")) {
            regionModel = null;
        } else {
            regionModel = (RegionModel) JsonParser.fromJson(regionJson, RegionModel.class);
        }
        // An impression is sent only when both a saved region and an impression URL exist; it is
        // sent again on every rebind.
        if (regionModel != null && impressionUrl != null) {
            // Report the ad impression against the region's domain.
            try {
                String fullDomainName = regionModel.getFullDomainName();
                // A null domain adds no prefix, so the impression URL is used as given.
                if (fullDomainName == null) {
                    fullDomainName = "";
                }
                String impressionFullUrl = fullDomainName + impressionUrl;
                ImpressionTask impressionTask = new ImpressionTask(impressionFullUrl, offersViewModel, null);
                // Failures while building or launching the task are printed and skipped, so the
                // rest of the bind still runs.
                BuildersKt.launch(offersViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, impressionTask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String logoUrl = adsData.getLogoUrl();
        if (logoUrl == null) {
            logoUrl = "";
        }
        // Removes the padding query parameters before the domain is prepended, e.g.
        // "a.svg?w=1&padX=5&padY=5" becomes "a.svg?w=1".
        String strippedLogoUrl = logoUrl.replace("&padX=5&padY=5", "");
        SharedPreferences logoPrefs = AppPrefs.sharedPref;
        String logoRegionJson = logoPrefs.getString("region_obj", "");
        if (logoRegionJson == null) {
            logoRegionJson = "";
        }
        RegionModel logoRegion;
        if (Intrinsics.areEqual(logoRegionJson, "")) {
            logoRegion = null;
        } else {
            logoRegion = (RegionModel) JsonParser.fromJson(logoRegionJson, RegionModel.class);
        }
        // The logo step parses the region a second time; a missing region leaves the logo unloaded
        // and its shimmer untouched.
        if (logoRegion != null) {
            try {
                String logoDomain = logoRegion.getFullDomainName();
                String fullLogoUrl = (logoDomain != null ? logoDomain : defaultDomain).concat(strippedLogoUrl);
                AppLogger.log("adslogo " + fullLogoUrl);
                AppCompatImageView appCompatImageView = adsCardBinding.logoImage;
                // loadSvg gets a ShimmerToggleLambda for this holder, which expects a Boolean
                // loading flag.
                ViewExtensionsKt.loadSvg(appCompatImageView, context, fullLogoUrl, new ShimmerToggleLambda(nativeAdViewHolder));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set outside the logo try block, so the card stays clickable even if the logo fails; the
        // listener captures this bind's position.
        adsCardBinding.adCard.setOnClickListener(new AdClickListener(listener, adsData, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        float density = recyclerView.getContext().getResources().getDisplayMetrics().density;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        AdsCardBinding adsCardBinding = (AdsCardBinding) DataBindingUtil.inflate(from, R.layout.item_native_ad, recyclerView, false, DataBindingUtil.getDefaultComponent());
        ViewGroup.LayoutParams layoutParams = adsCardBinding.getRoot().getLayoutParams();
        // A single ad fills the width; several ads get a fixed card width.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The width is fixed when the holder is created: with more than one item it is 350 dp,
        // e.g. density 2.75 gives (int) 962.5 = 962 px, while holders built when the list held one
        // item keep MATCH_PARENT.
        if (this.items.size() > 1) {
            layoutParams.width = (int) (350 * density);
        }
        adsCardBinding.getRoot().setLayoutParams(layoutParams);
        return new NativeAdViewHolder(adsCardBinding);
    }
}
