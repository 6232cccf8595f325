// Stand-in for IronSource (com.ironsource.sdk:mediationsdk): the activity lifecycle calls the
// screens make; the stand-in keeps no session.
package com.ironsource.mediationsdk;

import android.app.Activity;

public abstract class IronSource {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
