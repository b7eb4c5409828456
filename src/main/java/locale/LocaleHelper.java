/*
 * Sets the process default Locale, then updates the context's Resources with a copy of their
 * configuration in which only the locale is replaced, so the other settings stay as they were.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen on the region screen to the process and to the context's resources.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
