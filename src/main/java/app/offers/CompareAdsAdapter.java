/*
 * Binds the vertical list of compare ads. On each bind it parses the saved region from shared
 * preferences and joins the region's domain with the item's relative logo path. It loads that logo
 * through Coil into a ShimmerImageTarget and launches an ImpressionTask in the view model's scope
 * to report the impression. With no saved region, only the click listener is set. Clicks go
 * through an OptionClickListener that receives this adapter.
 */
package app.offers;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LogoShimmerBindingBase;
import app.filter.OptionClickListener;
import app.json.JsonParser;
import app.logging.AppLogger;
import app.rental.AppPrefs;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;


import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CompareToItemsItem;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CompareAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the click callback the fragment passes in; onBindViewHolder does not call it directly
     * but hands the whole adapter to each OptionClickListener.
     */
    public final Function2<CompareToItemsItem, Integer, Unit> listener;
    public final OffersViewModel viewModel;
    /**
     * Filled by code outside this class; getItemCount reports its size and each bind reads
     * items.get(position), so a position past its end throws IndexOutOfBoundsException.
     */
    public final ArrayList<CompareToItemsItem> items = new ArrayList<>();

    public final class CompareAdViewHolder extends RecyclerView.ViewHolder {
        public final LogoShimmerBindingBase binding;

        public CompareAdViewHolder(LogoShimmerBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CompareAdsAdapter(OffersViewModel viewModel, CompareAdClickLambda listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a holder built
        // for one position is only recycled into that same position.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CompareAdViewHolder compareAdViewHolder = (CompareAdViewHolder) viewHolder;
        CompareToItemsItem compareToItemsItem = this.items.get(position);
        OffersViewModel offersViewModel = this.viewModel;
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String defaultDomain = "";
        // Parsed again on every bind; a missing key or an empty stored value leaves regionModel
        // null and skips both the logo load and the impression report.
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
        if (regionModel != null) {
            String fullDomainName = regionModel.getFullDomainName();
            // Plain concatenation with no separator, so the domain must already end where the
            // relative logo path begins; a null domain uses the fixed fallback domain.
            String logoUrl = new StringBuilder(fullDomainName == null ? "http://www.kayak.com/" : fullDomainName)
                    .append(compareToItemsItem.getLogoUrl()).toString();
            AppLogger.log("cmp_ads_logo " + logoUrl);
            ShimmerFrameLayout shimmerFrameLayout = compareAdViewHolder.binding.shimmerLayout;
            // The shimmer is made visible before the request, so it shows until
            // ShimmerImageTarget.onSuccess() hides it.
            shimmerFrameLayout.startShimmer();
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            AppCompatImageView appCompatImageView = compareAdViewHolder.binding.logoImage;
            ImageLoader imageLoader = Coil.imageLoader(appCompatImageView.getContext());
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(appCompatImageView.getContext());
            requestBuilder.data(logoUrl);
            requestBuilder.target(new ShimmerImageTarget(compareAdViewHolder));
            // enqueue returns at once; the shimmer started above keeps running until the target's
            // onSuccess stops it.
            imageLoader.enqueue(requestBuilder.build());
            String impressionUrl = compareToItemsItem.getImpressionUrl();
            AppLogger.log("impressionurl = " + impressionUrl);
            SharedPreferences impressionPrefs = AppPrefs.sharedPref;
            // The region is read and parsed a second time here, apart from the logo step, with the
            // same null rules.
            String impressionRegionJson = impressionPrefs.getString("region_obj", "");
            if (impressionRegionJson == null) {
                impressionRegionJson = "";
            }
            RegionModel impressionRegion;
            if (Intrinsics.areEqual(impressionRegionJson, "")) {
                impressionRegion = null;
            } else {
                impressionRegion = (RegionModel) JsonParser.fromJson(impressionRegionJson, RegionModel.class);
            }
            // No impression is reported when the item has no impression URL; a null domain falls
            // back to defaultDomain.
            if (impressionRegion != null && impressionUrl != null) {
                // Report the ad impression against the region's domain.
                try {
                    String impressionDomain = impressionRegion.getFullDomainName();
                    String impressionFullUrl = (impressionDomain != null ? impressionDomain : defaultDomain) + impressionUrl;
                    ImpressionTask impressionTask = new ImpressionTask(impressionFullUrl, offersViewModel, null);
                    // The task runs in the view model's scope, not the view's, so it outlives this
                    // row; every bind, including rebinding a row scrolled back into view, launches
                    // another report.
                    BuildersKt.launch(offersViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, impressionTask);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Set on every bind, whether or not a region was found, so each row stays clickable; it
        // captures this bind's position and item.
        compareAdViewHolder.itemView.setOnClickListener(new OptionClickListener(this, position, compareToItemsItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // Inflated without attaching to the parent, which RecyclerView does itself; the view type
        // is not used, so every row gets the same layout.
        LogoShimmerBindingBase logoShimmerBindingBase = (LogoShimmerBindingBase) DataBindingUtil.inflate(from, R.layout.item_cmp_ad, recyclerView, false, DataBindingUtil.getDefaultComponent());
        return new CompareAdViewHolder(logoShimmerBindingBase);
    }
}
