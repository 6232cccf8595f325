/*
 * Pairs a region source with the default Firebase Remote Config instance, which is fetched at
 * construction. Both are public final fields that callers read directly.
 */
package ads.banner;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import geo.region.RegionSource;

public final class RemoteConfigHolder {
    public final FirebaseRemoteConfig remoteConfig;
    public final RegionSource source;

    public RemoteConfigHolder(RegionSource source) {
        this.source = source;
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }
}
