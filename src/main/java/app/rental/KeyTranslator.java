/*
 * Maps English label keys to localized strings from the app's resources, matching without regard
 * to case. An unknown key is returned unchanged. It reads the static AppPrefs.context, which must
 * be set before a known key is translated.
 */
package app.rental;

import android.content.Context;

import com.teldetix.rentalcars.R;

import java.util.Locale;

public final class KeyTranslator {
    /**
     * key must be non-null, because toLowerCase is called on it directly.
     */
    public static String translate(String key) {
        String string;
        String lowerCase = key.toLowerCase(Locale.ROOT);
        // context is only dereferenced inside a matching case, so a null context fails only for
        // known keys.
        Context context = AppPrefs.context;
        switch (lowerCase) {
            // Three spellings of air conditioning map to three separate string resources.
            case "a/c":
                string = context.getString(R.string.ac3);
                break;
            case "air conditioning":
                string = context.getString(R.string.ac);
                break;
            case "aircon":
                string = context.getString(R.string.ac2);
                break;
            case "agency":
                string = context.getString(R.string.agency);
                break;
            case "automatic":
                string = context.getString(R.string.automatic);
                break;
            case "carclass":
                string = context.getString(R.string.carclass);
                break;
            case "distance":
                string = context.getString(R.string.distance);
                break;
            case "doors":
                string = context.getString(R.string.doors);
                break;
            case "manual":
                string = context.getString(R.string.manual);
                break;
            case "more deals from":
                string = context.getString(R.string.moredeals);
                break;
            case "non-airport":
                string = context.getString(R.string.nonairport);
                break;
            case "or similar":
                string = context.getString(R.string.orsimilar);
                break;
            case "price":
                string = context.getString(R.string.price);
                break;
            case "recommended":
                string = context.getString(R.string.recommended);
                break;
            case "shuttle":
                string = context.getString(R.string.shuttle);
                break;
            case "show less":
                string = context.getString(R.string.showless);
                break;
            case "transmission":
                string = context.getString(R.string.transmission);
                break;
            // The key is returned as passed, not lowercased, so "Seats" stays "Seats".
            default:
                string = key;
                break;
        }
        return string;
    }
}
