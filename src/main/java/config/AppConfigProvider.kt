package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote settings (Firebase Remote Config) for the view models that read them.
 */
class AppConfigProvider {

    val remoteConfig: FirebaseRemoteConfig
        @JvmName("remoteConfig")
        get() = FirebaseRemoteConfig.getInstance()

    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig
}
