package ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.y_2
import androidx.fragment.app.m1_2
import androidx.lifecycle.h1_2
import app.analytics.TrackerGroup
import ads.banner.BannerProvider
import helper.AdHelper
import utils.ComparisonUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel
import core.LazyThreadMode
import kotlin.jvm.internal.k_2
import lazyinit.LazyFactory
import one.cryptoguru.cryptotradingacademy.R

class UniversalBannerFragment : BaseFragment(0) {
    lateinit var binding: y_2
    lateinit var adLoader: AdLoader
    var nativeAd: NativeAd? = null
    val viewModel: UniversalBannerViewModel by run {
        // The store, extras and factory providers share this one lazy owner, so all three resolve
        // from the same object; NONE means no locking on first access.
        val ownerLazy = LazyFactory.create(1, m1_2(this, 1), LazyThreadMode.NONE)
        ComparisonUtils.createViewModelLazy(
            this, UniversalBannerViewModel::class,
            ViewModelStoreProvider(ownerLazy, 0),
            CreationExtrasProvider(ownerLazy, 0),
            DefaultViewModelFactoryProvider(this, ownerLazy, 0)
        )
    }

    var trackerGroup: TrackerGroup? = null

    var adHelper: AdHelper? = null

    lateinit var bannerAdView: BannerProvider
    val adRequest: AdRequest = AdRequest.Builder().build()

    var isFirstStart: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_universal_banner, container, false)
        val id: Int
        // Views are checked in a fixed order; id records the first missing one so the exception
        // names it.
        val btnAction = k_2.k(view, R.id.actionButton) as Button?
        if (btnAction != null) {
            val ivAdPicture = k_2.k(view, R.id.adPictureImageView) as ImageView?
            if (ivAdPicture != null) {
                val tvBody = k_2.k(view, R.id.bodyTextView) as TextView?
                if (tvBody != null) {
                    val nativeAdView = k_2.k(
                        view, R.id.nativeAdView
                    ) as NativeAdView?
                    if (nativeAdView != null) {
                        val tvTitle = k_2.k(view, R.id.titleTextView) as TextView?
                        if (tvTitle != null) {
                            binding = y_2(
                                view as FrameLayout, btnAction,
                                ivAdPicture, tvBody, nativeAdView, tvTitle, 5
                            )
                            return binding.b as FrameLayout
                        } else {
                            id = R.id.titleTextView
                        }
                    } else {
                        id = R.id.nativeAdView
                    }
                } else {
                    id = R.id.bodyTextView
                }
            } else {
                id = R.id.adPictureImageView
            }
        } else {
            id = R.id.actionButton
        }
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ads are released with the view; nativeAd is destroyed only when one was received.
        bannerAdView.destroy()
        val nativeAd2 = this.nativeAd
        if (nativeAd2 != null) {
            nativeAd2.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner loads only on the first resume of this fragment instance; later resumes keep
        // the ad already shown.
        if (isFirstStart) {
            bannerAdView.load()
            isFirstStart = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops callbacks once the view, and its binding, is
        // destroyed; index 0 handles state and 1 handles events.
        viewModel.bannerState.observe(viewLifecycleOwner, h1_2(1, BannerObserverCallback(this, 0)))
        viewModel.bannerEvent.observe(viewLifecycleOwner, h1_2(1, BannerObserverCallback(this, 1)))
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
