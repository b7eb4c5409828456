/*
 * Inflates activity_filter with DataBindingUtil in a bare activity and binds a FilterViewModel
 * built with a null second argument. It checks that initial values reach the views, that later
 * LiveData changes reach them once the looper runs, and that a click reaches the view model.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.teldetix.rentalcars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.filter.FilterViewModel;

/** The filter screen bound through the data-binding runtime and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class FilterBindingTest {
    @Test
    public void viewModelDataShowsAndClicksReachIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterActivityBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_filter);
        FilterViewModel viewModel = new FilterViewModel(activity.getApplication(), null);
        // Set before the first executePendingBindings, so the first pass already shows the policy
        // list and hides the car class list.
        viewModel.hasPolicies.setValue(true);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding does not observe LiveData, and the later price
        // text would never reach txtPrice.
        binding.setLifecycleOwner(activity);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.policyRecycler.getVisibility());
        assertEquals(View.GONE, binding.carClassRecycler.getVisibility());
        assertNotNull(binding.bag.getDrawable());

        viewModel.averagePriceText.setValue("Average 42");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Average 42", binding.txtPrice.getText().toString());

        // performClick returns true only when a listener is attached; one tap is expected to leave
        // passengerCount at 4.
        assertTrue(binding.plus.performClick());
        assertEquals(Integer.valueOf(4), viewModel.passengerCount.getValue());
    }
}
