/*
 * Shows a dialog where the user collects a staking deposit, either directly or multiplied after
 * watching a rewarded ad. onCreateView inflates the layout and preloads the multiply ad.
 * onViewCreated sends both button taps to the view model and renders its live data. A finish value
 * from the view model is stored in resultKey before the dialog dismisses. onDismiss then reads
 * resultKey: if set it shows and plays the lottie animation, otherwise it calls hideSplash, and in
 * both cases it sets isDialogShown to false.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.collect

import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider

import app.analytics.TrackerGroup as AnalyticsInteractor

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.BaseActivity
import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioFragment

import dagger.hilt.android.AndroidEntryPoint

import tracking.logEventOnDismiss as trackDismissEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.update

import stakingcollect.StakingDepositCollectCallback

import extensions.setClickHandler as setDebouncingListener

import viewbindings.StakingDepositCollectDialogFragmentBinding

@AndroidEntryPoint
class StakingDepositCollectDialogFragment : Hilt_StakingDepositCollectDialogFragment() {

    /* ----  Injected properties  ---- */

    @Inject
    lateinit var rewardedProvider: RewardedProvider
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor


    /* ----  ViewModel  ---- */

    private val viewModel: StakingDepositCollectViewModel by viewModels()

    /* ----  Other properties  ---- */

    private var callback: StakingDepositCollectCallback? = null
    private var resultKey: String? = null
    private var binding: StakingDepositCollectDialogFragmentBinding? = null

    /* ----  Lifecycle methods  ---- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first and the hosting context second; if neither
        // implements the callback it stays null and onDismiss does nothing.
        callback = parentFragment as? StakingDepositCollectCallback ?: context as? StakingDepositCollectCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dismiss event is registered once per fragment creation, before any view exists.
        trackDismissEvent("stakingProfitMultiplyDidDismiss", analyticsInteractor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = StakingDepositCollectDialogFragmentBinding.bind(inflater.inflate(R.layout.staking_deposit_collect_dialog_fragment, container, false))
        this.binding = binding
        // Preloading here means the ad can already be loaded by the time watchAdEvent fires.
        rewardedProvider.preload(RewardedPlacement.STAKING_COLLECT_MULTIPLY)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null only between onCreateView and onDestroyView, which covers this
        // block.
        with(binding!!) {
            buttonCollect.setDebouncingListener {
                viewModel.collectMultiplyOnClick()
            }
            buttonWatch.setDebouncingListener {
                viewModel.watchMultiplyOnClick()
            }

            viewModel.progressLiveData.observe(viewLifecycleOwner) { isVisible ->
                progressView.isVisible = isVisible
            }
            viewModel.buttonEnabledLiveData.observe(viewLifecycleOwner) { isEnabled ->
                buttonCollect.isEnabled = isEnabled
                buttonWatch.isEnabled = isEnabled
                // While the buttons are disabled, the dialog also cannot be cancelled, so the user
                // cannot close it in the middle of a collect.
                isCancelable = isEnabled
            }
            viewModel.finishLiveData.observe(viewLifecycleOwner) { multiplyResult ->
                resultKey = multiplyResult
                // resultKey must be assigned before dismiss, because onDismiss reads it to choose
                // between the animation and hideSplash.
                dismiss()
            }
            viewModel.watchAdEvent.observe(viewLifecycleOwner) {
                // onMultiplyRewarded runs only from the reward callback, and the second callback
                // is empty, so no other ad outcome calls the view model.
                rewardedProvider.show(requireActivity(), RewardedPlacement.STAKING_COLLECT_MULTIPLY, { viewModel.onMultiplyRewarded() }, {})
            }
            // A null error is ignored, and a non-null one is shown only when the host activity is
            // a BaseActivity.
            viewModel.errorEvent.observe(viewLifecycleOwner) { error -> error?.let { (activity as? BaseActivity)?.showError(it) } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the present event is sent each time,
        // not once.
        viewModel.setAnalyticsEvent("stakingProfitMultiplyDidPresent", false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.let {
            val resultKey = resultKey
            with(it as StakingPortfolioFragment) {
                // resultKey is non-null only when finishLiveData dismissed the dialog; a cancel or
                // any other dismiss leaves it null.
                if (resultKey != null) {
                    binding!!.lottieAnimationView.isVisible = true
                    binding!!.lottieAnimationView.playAnimation()
                } else {
                    hideSplash()
                }
                viewModel.isDialogShown.update { false }
            }
        }
    }
}
