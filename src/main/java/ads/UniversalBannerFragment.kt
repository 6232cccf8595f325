/*
 * Hosts a native ad layout and a banner view in a fragment, tied to a view model whose state and
 * event streams are observed while the view exists. onCreateView inflates the layout and builds
 * the binding only after every required child is found; otherwise it throws, naming the first
 * missing ID. The banner loads on the first resume after the view is created. onDestroyView
 * destroys the banner and native ad, drops the binding and resets the flag, so a recreated view
 * loads again. Instances come from newInstance, which stores the placement in the arguments.
 */
package ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import one.cryptoguru.cryptotradingacademy.databinding.FragmentUniversalBannerBinding
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.TrackerGroup
import ads.banner.BannerProvider
import geo.region.RegionSource as AdHelper
import ads.ViewModelStoreLambda as ViewModelStoreProvider
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel
import ads.ViewModelCreationExtras as CreationExtrasProvider
import androidx.viewbinding.ViewBindings
import ads.banner.AdsConfig
import ads.banner.AdPlacement
import androidx.core.os.bundleOf
import one.cryptoguru.cryptotradingacademy.R

class UniversalBannerFragment : BaseFragment(0) {
    var binding: FragmentUniversalBannerBinding? = null
    lateinit var adLoader: AdLoader
    var nativeAd: NativeAd? = null
    /**
     * The view model is scoped to this fragment and created on first access. The same owner lazy
     * feeds the store, the creation extras and the factory.
     */
    val viewModel: UniversalBannerViewModel by run {
        val ownerLazy = lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            UniversalBannerViewModel::class,
            ViewModelStoreProvider(ownerLazy, 0),
            CreationExtrasProvider(ownerLazy, 0),
            DefaultViewModelFactoryProvider(this, ownerLazy, 0)
        )
    }

    var trackerGroup: TrackerGroup? = null

    var adHelper: AdHelper? = null

    lateinit var bannerAdView: BannerProvider

    lateinit var nativeBannerUnitIdProvider: AdsConfig
    val adRequest: AdRequest = AdRequest.Builder().build()

    /**
     * Set back to true in onDestroyView, so each new view gets exactly one banner load in
     * onResume.
     */
    var isFirstStart: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_universal_banner, container, false)
        val id: Int
        // Children are checked in this order: actionButton, adPictureImageView, bodyTextView,
        // nativeAdView, titleTextView. The first one found null leaves its ID in id for the
        // exception below.
        val btnAction = ViewBindings.findChildViewById<View>(view, R.id.actionButton) as Button?
        if (btnAction != null) {
            val ivAdPicture = ViewBindings.findChildViewById<View>(view, R.id.adPictureImageView) as ImageView?
            if (ivAdPicture != null) {
                val tvBody = ViewBindings.findChildViewById<View>(view, R.id.bodyTextView) as TextView?
                if (tvBody != null) {
                    val nativeAdView = ViewBindings.findChildViewById<View>(
                        view, R.id.nativeAdView
                    ) as NativeAdView?
                    if (nativeAdView != null) {
                        val tvTitle = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as TextView?
                        if (tvTitle != null) {
                            binding = FragmentUniversalBannerBinding(
                                view as FrameLayout, btnAction,
                                ivAdPicture, tvBody, nativeAdView, tvTitle, 5
                            )
                            // Returning here skips the throw. The binding cannot be null right
                            // after this assignment.
                            return binding!!.root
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
        // Example: if only bodyTextView is absent, id is R.id.bodyTextView and the message names
        // that resource.
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown mirrors onCreateView and onResume: the banner and native ad are released and
        // the binding is cleared, since the view is gone.
        bannerAdView.destroy()
        binding = null
        isFirstStart = true
        // Copied to a local so that the null check and the destroy call act on one read of the
        // mutable property.
        val nativeAd2 = this.nativeAd
        if (nativeAd2 != null) {
            nativeAd2.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner loads only on the first resume after the view is created; later resumes keep
        // the ad already shown.
        if (isFirstStart) {
            bannerAdView.load()
            isFirstStart = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again in each onViewCreated.
        viewModel.bannerState.observe(viewLifecycleOwner, BannerObserverCallback(this, 0))
        viewModel.bannerEvent.observe(viewLifecycleOwner, BannerObserverCallback(this, 1))
    }

    companion object {
        const val DEFAULT_STATE = 0

        /** A banner slot for the placement (read back by its view model). */
        @JvmStatic
        fun newInstance(placement: AdPlacement): UniversalBannerFragment =
            UniversalBannerFragment().apply {
                arguments = bundleOf(UniversalBannerViewModel.ARG_BANNER_PLACEMENT to placement)
            }

        @JvmStatic
        fun createBannerFragment(placement: AdPlacement): UniversalBannerFragment = newInstance(placement)
    }
}

/** A banner slot for this placement (UniversalBannerFragment.newInstance). */
fun AdPlacement.newBannerFragment(): UniversalBannerFragment = UniversalBannerFragment.newInstance(this)
