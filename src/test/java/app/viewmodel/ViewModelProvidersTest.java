/*
 * Checks that ViewModelProviders.forOwner hands out loader state that belongs to each owner. A
 * loader started through one lookup for an activity must come back from a later lookup for that
 * same activity. The test builds a plain AppCompatActivity under the framework Application, so
 * none of the app's own start-up code runs.
 */
package app.viewmodel;

import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewModelProvidersTest {

    @Test
    public void loadersAreKeptPerOwner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The loader is built before initLoader runs so its identity can be compared afterwards.
        // The callback returns this exact object from onCreateLoader.
        Loader<String> loader = new Loader<>(activity);
        ViewModelProviders.forOwner(activity).initLoader(7, null, new LoaderManager.LoaderCallbacks<String>() {
            @Override
            public Loader<String> onCreateLoader(int id, Bundle args) {
                return loader;
            }

            @Override
            public void onLoadFinished(Loader<String> l, String data) {
            }

            // The finished and reset callbacks do nothing because only the loader's identity is
            // checked.
            @Override
            public void onLoaderReset(Loader<String> l) {
            }
        });
        // a second lookup for the same owner sees the loader the first one started
        assertSame(loader, ViewModelProviders.forOwner(activity).getLoader(7));
    }
}
