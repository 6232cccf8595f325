/*
 * Adapts a Google mobile ads mediation app-open request onto VungleAppOpenAdBase, passing the
 * configuration, load callback and ad provider straight to the base constructor. Both overridden
 * hooks only null-check the configuration argument, and neither calls the load callback or the
 * provider.
 */
package ads.appopen;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.vungle.ads.c_2;

import runtime.KotlinIntrinsics;

import vungleads.VungleAppOpenAdBase;

import vunglesdk.VungleAdProvider;

public final class AppOpenAdAdapter extends VungleAppOpenAdBase {
    public AppOpenAdAdapter(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, VungleAdProvider adProvider) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback, adProvider);
    }

    @Override
    public final String getBiddingToken(MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        KotlinIntrinsics.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
        // No bidding token is produced, so callers of this hook always get null once the
        // configuration passes the check.
        return null;
    }

    @Override
    public final void loadAd(c_2 adConfig, MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration) {
        // Only the configuration is checked; adConfig is neither checked nor read here.
        KotlinIntrinsics.checkNotNullParameter(mediationAppOpenAdConfiguration, "mediationAppOpenAdConfiguration");
    }
}
