/*
 * Handles a tap in a language choice dialog by saving the chosen language as the region's only
 * supported language and switching the app locale to it. The item index from the dialog selects an
 * entry of languagelist. The data region is then rewritten, serialized with Gson into AppPrefs
 * under region_obj, and applied. After that the locale is set, the dialog is cancelled, the
 * activity's regionAdapter is refreshed so its check marks follow the new saved region, and the
 * activity is sent back. AppPrefs.editor and regionAdapter must both be initialized before a tap,
 * or the handler throws UninitializedPropertyAccessException; tempmodel is only logged.
 */
package app.region;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teldetix.rentalcars.dataprovider.LanguageModel;
import com.teldetix.rentalcars.dataprovider.RegionModel;
import com.teldetix.rentalcars.ui.region.RegionActivity5;

import app.rental.AppPrefs;

import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;

import locale.LocaleHelper;

import app.logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageClickListener implements DialogInterface.OnClickListener {
    public final RegionModel data;
    public final List<LanguageModel> languagelist;
    public final RegionActivity5 activity;
    public final RegionModel tempmodel;

    public LanguageClickListener(List<LanguageModel> languages, RegionModel tempModel, RegionModel dataModel, RegionActivity5 regionActivity) {
        this.languagelist = languages;
        this.tempmodel = tempModel;
        this.data = dataModel;
        this.activity = regionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list = this.languagelist;
        RegionModel regionModel = this.data;
        RegionActivity5 regionActivity = this.activity;
        Intrinsics.checkNotNullParameter(list, "$languagelist");
        Intrinsics.checkNotNullParameter(regionModel, "$data");
        Intrinsics.checkNotNullParameter(regionActivity, "this$0");
        // The dialog's item index must lie within languagelist, otherwise List.get throws
        // IndexOutOfBoundsException.
        LanguageModel languageModel = (LanguageModel) list.get(which);
        RegionModel tempModel = this.tempmodel;
        // The same "en" fallback serves both the saved language list and the locale when the
        // chosen entry has no code.
        String fallbackCode = "en";
        // The region being saved has its supported languages replaced by the single chosen code.
        // A null code becomes "en".
        {
            String[] codes = new String[1];
            String languageCode = languageModel.getLanguage_code();
            if (languageCode == null) {
                languageCode = fallbackCode;
            }
            codes[0] = languageCode;
            regionModel.setSupportedLanguages(ArraysKt.toList(codes));
        }
        // It is always marked as having ads before being saved as JSON under region_obj.
        regionModel.setAdsAvailability(Boolean.TRUE);
        String json = new Gson().toJson(regionModel);
        SharedPreferences.Editor editor = AppPrefs.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            throw null;
        }
        editor.putString("region_obj", json);
        SharedPreferences.Editor editor2 = AppPrefs.editor;
        if (editor2 != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the adapter refresh below already sees the new region_obj.
            editor2.apply();
            AppLogger.log("selectlan lan = " + tempModel);
            String chosenCode = languageModel.getLanguage_code();
            if (chosenCode != null) {
                fallbackCode = chosenCode;
            }
            LocaleHelper.setLocale(regionActivity, new Locale(fallbackCode));
            dialogInterface.cancel();
            RegionAdapter adapter = regionActivity.regionAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                regionActivity.onBackPressed();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("regionAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("editor");
        throw null;
    }
}
