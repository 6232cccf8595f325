/*
 * Shows a low-balance dialog that wires taps on the header badge, the offer cards, the bonus
 * section, the footer and the action button to view-model calls, a rewarded ad or dismissal. It
 * mirrors the view model's LiveData into those views. The rewarded ad for the low-balance
 * placement is requested on each view creation, and finishing it through the second offer card
 * calls saveProgress. The binding lives only from onCreateView to onDestroyView. onStart logs the
 * presentation and starts review and pinning, and onResume calls resume.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs.lowbalance

import app.analytics.TrackerGroup as AnalyticsInteractor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import balance.LowBalanceViewModel
import com.soldetra.cryptotradingacademy.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogLowBalanceBinding
import tracking.logEventOnDismiss as setResultListener
import javax.inject.Inject
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import extensions.setSafeClickListener as onSafeClick

@AndroidEntryPoint
class LowBalanceDialogFragment : Hilt_LowBalanceDialogFragment() {
    private val viewModel: LowBalanceViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below depend on every
     * observer being tied to viewLifecycleOwner.
     */
    private var binding: DialogLowBalanceBinding? = null

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, which runs once per fragment instance rather than once per view,
        // with the dismiss event name and the tracker.
        setResultListener(
            "moneyOfferDidDismiss",
            analyticsInteractor
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogLowBalanceBinding.inflate(inflater, container, false)
        // Requested before the click handlers exist, so the ad for this placement has time to load
        // before the second offer card is tapped.
        rewardedProvider.loadRewardedAd(RewardedPlacement.BONUS_AD_WATCHING_LOW_BALANCE)

        binding!!.apply {
            onSafeClick({ viewModel.onBadgeClick() }, header.badge)
            // The label gets an empty handler, so tapping it does nothing.
            onSafeClick({}, header.label)
            onSafeClick({
                rewardedProvider.showRewardedAd(
                    requireActivity(),
                    RewardedPlacement.BONUS_AD_WATCHING_LOW_BALANCE
                ) {
                    // Progress is saved only from this completion callback of showRewardedAd, not
                    // on the tap itself.
                    viewModel.saveProgress()
                }
            }, secondOfferCard.root)
            onSafeClick({ viewModel.onBonusClick() }, bonusSection.content)
            onSafeClick({ viewModel.onFooterClick() }, footer.content)
            onSafeClick({ viewModel.onFirstOfferClick() }, firstOfferCard.root)
            onSafeClick({
                // Dismisses only after the isDone observer has enabled the card.
                if (thirdOfferCard.root.isEnabled) {
                    dismiss()
                }
            }, thirdOfferCard.root)
            onSafeClick({ dismiss() }, actionButton)
        }

        viewModel.isDone.observe(viewLifecycleOwner) {
            binding!!.thirdOfferCard.root.isEnabled = it
            // For example, isDone true gives an enabled green card, and false gives a disabled
            // card with the loading-card background.
            binding!!.thirdOfferCard.root.backgroundTintList = if (it) {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.green
                )
            } else {
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.congratulationsLoadingCardBackgroundColor
                )
            }
        }
        viewModel.isHello.observe(viewLifecycleOwner) {
            if (it) {
                // This only hides the card; a later false does not show the second offer card
                // again.
                binding!!.secondOfferCard.root.isVisible = false
            }
        }
        viewModel.space.observe(viewLifecycleOwner) {
            (binding!!.header.label as TextView).text = it
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            binding!!.progressBar.progress = it
        }
        viewModel.isPlusOne.observe(viewLifecycleOwner) {
            // Each emission restarts a scale from 0 to 1.2 around the badge's center.
            val scaleUp = ScaleAnimation(
                0f, 1.2f,
                0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleUp.duration = 300
            // With fillAfter false, the badge returns to its normal size once the 300 ms animation
            // ends.
            scaleUp.fillAfter = false

            binding!!.header.badge.isVisible = true
            binding!!.header.badge.clearAnimation()
            binding!!.header.badge.startAnimation(scaleUp)

            // Hides the badge 500 ms after it appears, which is 200 ms after the scale ends; the
            // safe calls cover a view destroyed in between, when binding is null.
            binding!!.header.badge.postDelayed({
                binding?.header?.badge?.let { badge ->
                    badge.isVisible = false
                    badge.clearAnimation()
                }
            }, 500)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding!!.progressBar.isVisible = it
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept while the fragment lives
        // on.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onStart() {
        super.onStart()
        analyticsInteractor.logEvent(
            "moneyOfferDidPresent",
            null
        )
        // Runs on every start, so coming back from the rewarded ad or another screen logs the
        // event again and repeats these calls.
        viewModel.requestReview()
        viewModel.startPinning()
    }

}
