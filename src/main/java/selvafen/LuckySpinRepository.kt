package selvafen

import app.analytics2.PreferencesContainer
import app.model2.ApplicationPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Provider

/**
 * What the lucky spin's cooldowns are measured from: the stored preferences (the time of the last
 * free spin, lastTimeFreeSpinExecuted, and of the last rewarded ad, lastTimeRewardedViewed) and the
 * Remote Config values (the cooldowns in seconds, e.g. "rewardedAdSelvaFenCoolDown").
 */
class LuckySpinRepository(val storage: PreferencesContainer) {

    val preferences: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    val provider: Provider<ApplicationPreferences> = Provider { storage.getPreferences() }
}
