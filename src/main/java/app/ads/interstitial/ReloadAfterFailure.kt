package app.ads.interstitial

import kotlinx.coroutines.delay

/**
 * After a failed load the loader waits 2000 ms, then loads again; cancelling the coroutine during
 * the wait skips the load.
 */
internal suspend fun GoogleInterstitialLoader.reloadAfterFailure() {
    delay(2000)
    loadAd()
}

internal suspend fun YandexInterstitialLoader.reloadAfterFailure() {
    delay(2000)
    loader.loadAd(adRequestConfig)
}
