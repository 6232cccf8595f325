/*
 * Shows either a native ad or a banner ad inside a parent fragment, sharing the parent's
 * UniversalBannerViewModel. An emission on showNativeAdId hands the id and the root view to the
 * native ad manager. An emission on showNativeAdMobBannerId attaches the banner view to the root
 * and loads it. The load request goes out from onResume, and both ad objects are destroyed along
 * with the view.
 */
package com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import bannerad.BannerAdView
import bindings.FragmentUniversalBannerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativead.NativeAdManager
import universalbanner.UniversalBannerViewModel

@AndroidEntryPoint
class UniversalBannerFragment : Hilt_UniversalBannerFragment() {

    /**
     * Public and nullable; it holds a value only between onCreateView and onDestroyView.
     */
    var binding: FragmentUniversalBannerBinding? = null

    @Inject
    lateinit var bannerAdView: BannerAdView

    @Inject
    lateinit var nativeAdManager: NativeAdManager

    /**
     * Scoped to the parent fragment, so the parent and this fragment share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: UniversalBannerViewModel by viewModels({ requireParentFragment() })
    private var pendingInitialLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUniversalBannerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.showNativeAdId.observe(viewLifecycleOwner) {
            nativeAdManager.showNativeAdBy(it, binding!!.root)
        }

        viewModel.showNativeAdMobBannerId.observe(viewLifecycleOwner) {
            // The emitted value is not used here; each emission attaches the banner to the root
            // and loads it.
            bannerAdView.attach(binding!!.root)
            bannerAdView.load()
        }
    }

    /**
     * Only the first resume after the view is created loads, after a 500 ms delay.
     */
    override fun onResume() {
        super.onResume()
        if (pendingInitialLoad){
            // Tied to the view's lifecycle, so destroying the view within 500 ms cancels the
            // pending loadAd.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                viewModel.loadAd()
            }
            // Cleared right after launching, so later resumes of the same view skip the load.
            pendingInitialLoad = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAdManager.destroy()
        bannerAdView.destroy()
        binding = null
        // Set again so that a recreated view loads on its first resume.
        pendingInitialLoad = true
    }
}
