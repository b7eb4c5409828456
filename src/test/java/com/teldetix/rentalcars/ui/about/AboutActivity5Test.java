/*
 * Opens AboutActivity5 through the full Robolectric lifecycle and checks that the name view shows
 * app_name and the version view starts with "Version".
 */
package com.teldetix.rentalcars.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.teldetix.rentalcars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivity5Test {
    @Test
    public void showsAppNameAndVersion() {
        AboutActivity5 activity = Robolectric.buildActivity(AboutActivity5.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.about_app_name)).getText().toString());
        // Only the prefix is compared, so the version text after it can change without breaking
        // the test.
        assertTrue(((TextView) activity.findViewById(R.id.about_version)).getText().toString().startsWith("Version"));
    }
}
