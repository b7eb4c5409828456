/*
 * Listens to a two-thumb price range bar on the filter screen. On each progress change it saves
 * the lower and upper thumb positions as the selected minimum and maximum in the activity's prices
 * model. It then shows the labels at those positions, read from the model passed in. The start and
 * stop tracking callbacks only check their argument.
 */
package app.filter;

import android.widget.TextView;

import app.binding.FilterActivityBinding;
import app.logging.AppLogger;

import com.teldetix.rentalcars.dataprovider.CountClassModel;
import com.teldetix.rentalcars.dataprovider.FilterModel;
import com.teldetix.rentalcars.ui.filter.FilterActivity5;

import it.sephiroth.android.library.rangeseekbar.RangeSeekBar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PriceRangeListener implements RangeSeekBar.OnRangeSeekBarChangeListener {
    public final FilterActivity5 activity;
    public final CountClassModel model;

    public PriceRangeListener(FilterActivity5 filterActivity, CountClassModel countClassModel) {
        this.activity = filterActivity;
        this.model = countClassModel;
    }

    @Override
    public final void onStartTrackingTouch(RangeSeekBar rangeSeekBar) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar rangeSeekBar) {
        Intrinsics.checkNotNullParameter(rangeSeekBar, "seekBar");
    }

    @Override
    public final void onProgressChanged(RangeSeekBar seekBar, int seekBarMin, int seekBarMax, boolean fromUser) {
        // Selections go to the prices model the activity holds at call time, while labels come
        // from the model given to the constructor.
        CountClassModel countClassModel = this.model;
        FilterActivity5 filterActivity = this.activity;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        try {
            FilterModel filterModel = filterActivity.filterModel;
            CountClassModel prices = filterModel != null ? filterModel.getPrices() : null;
            if (prices != null) {
                prices.setSelectedVal(Integer.valueOf(seekBarMin));
            }
            FilterModel maxFilter = filterActivity.filterModel;
            CountClassModel maxPrices = maxFilter != null ? maxFilter.getPrices() : null;
            if (maxPrices != null) {
                maxPrices.setSelectedValMax(Integer.valueOf(seekBarMax));
            }
            AppLogger.log("formatedvalues = " + seekBarMin + " - " + seekBarMax);
            FilterActivityBinding filterActivityBinding = filterActivity.binding;
            String str = "";
            if (filterActivityBinding == null) {
                // An unset binding throws inside the try, and the catch below logs it, so neither
                // label changes.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = filterActivityBinding.minPriceText;
            List<String> formattedValues = countClassModel.getFormattedValues();
            String minText;
            // Thumb positions index formattedValues, so ["10", "20", "30"] with a minimum of 1
            // shows "20". A null list or null entry shows "", and a position past the end throws
            // and is caught below.
            if (formattedValues == null || (minText = formattedValues.get(seekBarMin)) == null) {
                minText = "";
            }
            textView.setText(minText);
            FilterActivityBinding maxBinding = filterActivity.binding;
            if (maxBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView maxTextView = maxBinding.maxPriceText;
            List<String> maxFormattedValues = countClassModel.getFormattedValues();
            if (maxFormattedValues != null) {
                // The maximum label is looked up the same way; a null list or entry leaves str as
                // "".
                String maxText = maxFormattedValues.get(seekBarMax);
                if (maxText != null) {
                    str = maxText;
                }
            }
            maxTextView.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
