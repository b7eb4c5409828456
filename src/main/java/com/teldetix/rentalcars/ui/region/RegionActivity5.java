/*
 * Lets the user pick a region and, from it, an app language, storing the chosen region as JSON
 * under "region_obj" in AppPrefs. onCreate sets up the data-bound layout, the view model, a
 * RegionAdapter that calls back into this activity, LiveData observers for status and regions, and
 * a search-field text watcher. When a region is picked, its supported language codes are matched
 * against the language list in the languages.json asset. With more than one code, a dialog hands
 * the choice to LanguageClickListener. Otherwise the locale is set, the region is saved and the
 * screen is left. Back navigation finishes only once a region is stored, and shows a toast
 * otherwise.
 */
package com.teldetix.rentalcars.ui.region;

import android.app.Application;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.teldetix.rentalcars.R;
import com.teldetix.rentalcars.dataprovider.LanguageModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.util.LanguageListTypeToken;

import app.rental.AppPrefs;

import app.binding.RegionBinding;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.json.JsonParser;

import kotlin.collections.CollectionsKt;

import locale.LocaleHelper;

import app.region.BackNavigationListener;
import app.region.LanguageClickListener;
import app.region.RegionAdapter;
import app.region.RegionListUpdater;
import app.region.RegionListener;
import app.region.RegionViewModel;
import app.region.RegionViewModelFactory;
import app.region.SearchTextWatcher;

/**
 * All four fields are assigned in onCreate; dialogBuilder is still null-checked before use in
 * onRegionSelected.
 */
public final class RegionActivity5 extends AppCompatActivity implements RegionListener {
    public RegionBinding binding;
    public RegionViewModel viewModel;
    public RegionAdapter regionAdapter;
    public AlertDialog.Builder dialogBuilder;

    @Override
    public final void onRegionSelected(RegionModel region) {
        // Handle region selection
        String regionCheck = AppPrefs.sharedPref.getString("region_obj", "");
        // A null preference is turned into an empty string so the equals call below never runs on
        // null.
        if (regionCheck == null) {
            regionCheck = "";
        }
        // The previously stored region, or null when none is saved; here it is only handed to the
        // language dialog's listener.
        RegionModel region_obj = regionCheck.equals("") ? null : (RegionModel) JsonParser.fromJson(regionCheck, RegionModel.class);

        List<String> supportedLanguages = region.getSupportedLanguages();
        // A null list is treated as empty, which leads to the English branch further down.
        if (supportedLanguages == null) {
            supportedLanguages = CollectionsKt.emptyList();
        }

        String languagesJson;
        try {
            // The whole asset is read into one buffer sized by available(), then decoded as UTF-8.
            InputStream stream = getAssets().open("languages.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            Charset charset = Charset.forName("UTF-8");
            languagesJson = new String(buffer, charset);
        } catch (IOException e) {
            e.printStackTrace();
            languagesJson = null;
        }
        Gson gson = new Gson();
        // The token supplies the generic List<LanguageModel> type so Gson can deserialize the JSON
        // array.
        Type type = new LanguageListTypeToken().getType();
        List<LanguageModel> region_language_tags = gson.fromJson(languagesJson, type);

        // Filter the language list based on supportedLanguages
        List<LanguageModel> filteredLanguages = new ArrayList<>();
        // Output follows the order of supportedLanguages, not the file: ["fr","en"] gives French
        // entries, then English ones. Every entry with a matching code is added, and a code with
        // no match adds nothing.
        for (String language : supportedLanguages) {
            List<LanguageModel> language_data = new ArrayList<>();
            for (LanguageModel languageModel : region_language_tags) {
                String languageCode = languageModel.getLanguage_code();
                if (languageCode != null && languageCode.equals(language)) {
                    language_data.add(languageModel);
                }
            }
            filteredLanguages.addAll(language_data);
        }

        // The branch depends on the count of supported codes, not matched entries: ["en","xx"]
        // with no "xx" entry still opens a dialog with one item.
        if (supportedLanguages.size() > 1) {
            // More than one language is supported
            String[] langArray = new String[filteredLanguages.size()];
            int size = filteredLanguages.size();
            for (int i = 0; i < size; i++) {
                langArray[i] = filteredLanguages.get(i).getLanguage();
            }
            AlertDialog.Builder builder = this.dialogBuilder;
            if (builder != null) {
                builder.setTitle(getString(R.string.app_lang));
                LanguageClickListener listener = new LanguageClickListener(filteredLanguages, region_obj, region, this);
                builder.setItems(langArray, listener);
                builder.create().show();
            }
        } else {
            // 0 or 1 language is supported
            String defaultCode = "en";
            // With one supported code that matched, that entry's code is used, and a null code
            // falls back to "en". No codes or no match gives "en".
            if (!supportedLanguages.isEmpty() && !filteredLanguages.isEmpty()) {
                String languageCode = filteredLanguages.get(0).getLanguage_code();
                String lang_code = languageCode != null ? languageCode : defaultCode;
                LocaleHelper.setLocale(this, new Locale(lang_code));
            } else {
                LocaleHelper.setLocale(this, new Locale("en"));
            }

            region.setAdsAvailability(Boolean.TRUE);
            String regionstring = new Gson().toJson(region);
            // Once this is saved, onBackPressed finishes the screen and the splash routes to the
            // main screen on later launches.
            AppPrefs.editor.putString("region_obj", regionstring);
            AppPrefs.editor.apply();

            regionAdapter.notifyDataSetChanged();
            // The region is already saved here, so this back call finishes the activity.
            onBackPressed();
        }
    }

    @Override
    public final void onRegionsChanged() {
    }

    @Override
    public final void onBackPressed() {
        String regionCheck = AppPrefs.sharedPref.getString("region_obj", "");
        if (regionCheck == null) {
            regionCheck = "";
        }
        RegionModel region_obj = !regionCheck.equals("") ? (RegionModel) JsonParser.fromJson(regionCheck, RegionModel.class) : null;

        if (region_obj != null) {
            finish();
        } else {
            Toast.makeText(this, getString(R.string.select_region), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.bgcolor));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_region);

        Application application = getApplication();
        RegionViewModelFactory factory = new RegionViewModelFactory(application);
        // The factory receives the Application so the view model can be built with it.
        viewModel = new ViewModelProvider(this, factory).get(RegionViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        dialogBuilder = new AlertDialog.Builder(this);

        regionAdapter = new RegionAdapter(this);
        binding.cashRecycler.setAdapter(regionAdapter);
        // Status changes go to BackNavigationListener and region list changes to
        // RegionListUpdater, each wrapped in a LiveDataObserver.
        viewModel.status.observe(this, new LiveDataObserver(new BackNavigationListener(this)));
        viewModel.regions.observe(this, new LiveDataObserver(new RegionListUpdater(this)));

        SearchTextWatcher searchTextWatcher = new SearchTextWatcher(this);
        binding.searchInput.addTextChangedListener(searchTextWatcher);
    }
}
