/*
 * Builds a LocaleListCompat from a Configuration: on API 24 and up it wraps the full platform
 * locale list, and below that it wraps only the single configuration.locale.
 */
package app.core;

import android.content.res.Configuration;
import android.os.Build;
import apicompat.ConfigurationApi24;
import buildcompat.LocaleListCompat;
import buildcompat.PlatformLocaleList;

public abstract class LocaleCompatHelper {
    public static LocaleListCompat fromConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new LocaleListCompat(new PlatformLocaleList(ConfigurationApi24.getLocales(configuration)));
        }
        return LocaleListCompat.forLocale(configuration.locale);
    }
}
