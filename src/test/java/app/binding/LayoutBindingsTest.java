/*
 * Walks every field of R.layout, skips layouts the generated mapper has no binding for, and
 * inflates the rest through DataBindingUtil under Robolectric, counting how many bind.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldetix.rentalcars.DataBinderMapperImpl;
import com.teldetix.rentalcars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Every layout the mapper knows inflates in an activity and binds to its binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {
    @Test
    public void everyMappedLayoutBinds() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // getLayoutId returns 0 for a tag the mapper does not know, so plain layouts are
            // skipped.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") == 0) {
                continue;
            }
            // Inflated against a parent so layout params resolve, but not attached.
            // executePendingBindings then runs each layout's expressions with no variables set.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), field.getInt(null), parent, false);
            assertNotNull(field.getName(), binding);
            binding.executePendingBindings();
            bound++;
        }
        // Because the count is exact, adding or removing a data-bound layout fails this test until
        // the number is updated.
        assertEquals(28, bound);
    }
}
