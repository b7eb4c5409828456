package app.offers;

import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LogoShimmerBindingBase;
import app.filter.OptionClickListener;
import app.rental.AppPrefs;

import coil.target.ImageViewTarget;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.CompareToItemsItem;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.offer.OffersViewModel;

import java.util.ArrayList;

import wb.p;

/**
 * Adapter for compare-ad rows backed by items. The click callback receives the item and the
 * position it was bound at.
 */
public final class CompareAdsAdapter extends RecyclerView.e_2 {
    public final p<CompareToItemsItem, Integer, jb.o_2> listener;
    public final OffersViewModel viewModel;
    public final ArrayList<CompareToItemsItem> items = new ArrayList<>();

    public final class CompareAdViewHolder extends RecyclerView.b0_2 {
        public final LogoShimmerBindingBase binding;

        public CompareAdViewHolder(LogoShimmerBindingBase logoShimmerBindingBase) {
            super(logoShimmerBindingBase.getRoot());
            this.binding = logoShimmerBindingBase;
        }
    }

    public CompareAdsAdapter(OffersViewModel offersViewModel, CompareAdClickLambda compareAdClickLambda) {
        this.viewModel = offersViewModel;
        this.listener = compareAdClickLambda;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    /**
     * Every position yields its own value, equal to the position itself.
     */
    @Override
    public final int e(int i) {
        return i;
    }

    @Override
    public final void h(RecyclerView.b0_2 viewHolder, int i) {
        CompareAdViewHolder compareAdViewHolder = (CompareAdViewHolder) viewHolder;
        CompareToItemsItem compareToItemsItem = this.items.get(i);
        OffersViewModel offersViewModel = this.viewModel;
        SharedPreferences sharedPreferences = AppPrefs.sharedPref;
        String defaultDomain = "";
        // The region is stored as a serialized string. If it is null or empty there is no region,
        // so neither the logo nor the impression is requested; only the click listener is set.
        String string = sharedPreferences.getString("region_obj", "");
        if (string == null) {
            string = "";
        }
        RegionModel regionModel;
        if (xb.j_2.a(string, "")) {
            regionModel = null;
        } else {
            regionModel = (RegionModel) a4.c_2.f(string, RegionModel.class);
        }
        if (regionModel != null) {
            String fullDomainName = regionModel.getFullDomainName();
            // Domain and logo path are joined as they are, with no separator added. A null domain
            // uses the fixed fallback domain instead.
            String logoUrl = s.f.b(fullDomainName == null ? "http://www.kayak.com/" : fullDomainName)
                    .append(compareToItemsItem.getLogoUrl()).toString();
            we.a_2.a(a4.h_2.h("cmp_ads_logo ", logoUrl));
            ShimmerFrameLayout shimmerFrameLayout = compareAdViewHolder.binding.shimmerLayout;
            // The shimmer is made visible before the request, so it shows until
            // ShimmerImageTarget.e() hides it.
            shimmerFrameLayout.b();
            shimmerFrameLayout.setVisibility(0);
            AppCompatImageView appCompatImageView = compareAdViewHolder.binding.logoImage;
            j2.g_2 imageLoader = xb.i_2.S(appCompatImageView.getContext());
            s2.f.a_2 requestBuilder = new s2.f.a_2(appCompatImageView.getContext());
            requestBuilder.c = logoUrl;
            new ImageViewTarget(appCompatImageView);
            // This target receives the drawable instead of the image view, so it can end the
            // shimmer before setting the logo.
            requestBuilder.d = new ShimmerImageTarget(compareAdViewHolder);
            requestBuilder.M = null;
            requestBuilder.N = null;
            requestBuilder.O = 0;
            imageLoader.a(requestBuilder.a());
            String impressionUrl = compareToItemsItem.getImpressionUrl();
            we.a_2.a(a4.h_2.h("impressionurl = ", impressionUrl));
            SharedPreferences sharedPreferences2 = AppPrefs.sharedPref;
            // The region is read and parsed again from the same key rather than reusing
            // regionModel, under the same null and empty rules.
            String string2 = sharedPreferences2.getString("region_obj", "");
            if (string2 == null) {
                string2 = "";
            }
            RegionModel regionModel2;
            if (xb.j_2.a(string2, "")) {
                regionModel2 = null;
            } else {
                regionModel2 = (RegionModel) a4.c_2.f(string2, RegionModel.class);
            }
            if (regionModel2 != null) {
                // Report the ad impression against the region's domain.
                try {
                    String fullDomainName2 = regionModel2.getFullDomainName();
                    // Unlike the logo URL, a null domain here falls back to defaultDomain, not to
                    // the fixed fallback.
                    String impressionFullUrl = (fullDomainName2 != null ? fullDomainName2 : defaultDomain) + impressionUrl;
                    // This runs on every bind, so a rebound row reports its impression again.
                    // Exceptions are printed and binding continues.
                    SearchMainViewModel searchMainViewModel = new SearchMainViewModel(impressionFullUrl, offersViewModel, null);
                    ie.f.e(offersViewModel.scope, null, searchMainViewModel, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Set on every bind, even without a region. The position is captured now and is not
        // updated if the row later moves.
        compareAdViewHolder.a.setOnClickListener(new OptionClickListener(this, i, compareToItemsItem, 1));
    }

    @Override
    public final RecyclerView.b0_2 j(RecyclerView recyclerView) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int i = LogoShimmerBindingBase.bindingIndex;
        // attachToParent is false because RecyclerView adds the row itself.
        LogoShimmerBindingBase logoShimmerBindingBase = (LogoShimmerBindingBase) ViewDataBinding.inflateInternal(from, R.layout.item_cmp_ad, recyclerView, false, DataBindingUtil.getDefaultComponent());
        return new CompareAdViewHolder(logoShimmerBindingBase);
    }
}
