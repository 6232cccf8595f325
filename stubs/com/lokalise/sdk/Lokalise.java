// Stand-in for the Lokalise SDK (com.lokalise.android:sdk): there are no over-the-air translations
// here, so the app's own string resources are the translations; setLocale switches the locale that
// those resources are read in.
package com.lokalise.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class Lokalise {
    private Lokalise() {
    }

    public static void setLocale(String language, String country, String variant, Context context) {
        Locale locale = new Locale(language, country == null ? "" : country, variant == null ? "" : variant);
        Locale.setDefault(locale);
        if (context != null) {
            apply(context.getResources(), locale);
            apply(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
