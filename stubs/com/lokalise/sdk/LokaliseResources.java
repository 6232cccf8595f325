// Stand-in for the Lokalise SDK (com.lokalise.android:sdk): the app's own resources, with strings
// also found by their key (resource name); an unknown key gives the key itself.
package com.lokalise.sdk;

import android.content.Context;
import android.content.res.Resources;

public class LokaliseResources extends Resources {
    private final String packageName;

    @SuppressWarnings("deprecation")
    public LokaliseResources(Context context) {
        super(context.getResources().getAssets(), context.getResources().getDisplayMetrics(),
                context.getResources().getConfiguration());
        this.packageName = context.getPackageName();
    }

    public String getString(String key) {
        int id = getIdentifier(key, "string", packageName);
        return id == 0 ? key : getString(id);
    }
}
