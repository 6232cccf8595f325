package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.math.BigDecimal

/**
 * The app's remote settings (Firebase Remote Config) for the view models that read them.
 */
class AppConfigProvider {

    val remoteConfig: FirebaseRemoteConfig
        @JvmName("remoteConfig")
        get() = FirebaseRemoteConfig.getInstance()

    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig

    /**
     * The balance a slots spin needs, which is also its price.
     */
    fun getSlotsMinBalance(): BigDecimal = BigDecimal.valueOf(remoteConfig.getLong("slotsMinBalance"))
}
