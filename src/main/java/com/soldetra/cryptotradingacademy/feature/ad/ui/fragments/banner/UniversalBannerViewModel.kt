package com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner

import ads.banner.AdPlacement
import ads.banner.RemoteConfigHolder
import adstate.AdEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import geo.region.RegionTier

/**
 * The state of one banner slot (ads/UniversalBannerFragment). Its placement comes from the
 * fragment argument "ARG_BANNER_PLACEMENT". The slot shows an AdMob native ad where AdMob serves
 * the region (tier 2) and Remote Config's "isNativeBannerEnabled" is on; otherwise a plain banner
 * of the region's network.
 */
class UniversalBannerViewModel(
    savedStateHandle: SavedStateHandle,
    remoteConfigHolder: RemoteConfigHolder,
) : ViewModel() {

    private val mutableBannerState = MutableLiveData<AdEvent>()
    val bannerState: LiveData<AdEvent> = mutableBannerState

    /** Emits once when the native ad is to be loaded; a plain banner loads with the fragment. */
    private val mutableBannerEvent = MutableLiveData<Unit>()
    val bannerEvent: LiveData<Unit> = mutableBannerEvent

    init {
        val placement = savedStateHandle.get<AdPlacement>(ARG_BANNER_PLACEMENT)!!
        val isAdMob = (remoteConfigHolder.source as RegionTier).tier == 2
        val isNative = isAdMob && remoteConfigHolder.remoteConfig.getBoolean("isNativeBannerEnabled")
        mutableBannerState.value = AdEvent(isNative, placement)
        if (isNative) {
            mutableBannerEvent.value = Unit
        }
    }

    companion object {
        const val ARG_BANNER_PLACEMENT = "ARG_BANNER_PLACEMENT"
    }
}
