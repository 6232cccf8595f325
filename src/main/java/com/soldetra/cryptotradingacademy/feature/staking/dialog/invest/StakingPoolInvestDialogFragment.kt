/*
 * Shows a dialog where the user enters an amount and invests it in a staking pool, with or without
 * protection. Amount edits and button taps go to the view model. The view model sends back the
 * labels, the button texts, the enabled state, the amount value, progress and finish. A retry on
 * either invest path shows the rewarded ad for that path, so onCreateView preloads both
 * placements. The view model's price stream is opened and subscribed in onResume and closed in
 * onPause, so it stays live only while the dialog is resumed.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.invest

import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider

import app.analytics.TrackerGroup as AnalyticsInteractor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.soldetra.cryptotradingacademy.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.StakingPoolInvestDialogFragmentBinding

import tracking.logEventOnDismiss as trackDismissEvent

import javax.inject.Inject

import extensions.setClickHandler as setDebouncingListener

@AndroidEntryPoint
class StakingPoolInvestDialogFragment : Hilt_StakingPoolInvestDialogFragment() {

    /* ----  Injected properties  ---- */

    @Inject
    lateinit var rewardedProvider: RewardedProvider
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /* ----  ViewModel  ---- */

    private val viewModel: StakingPoolInvestViewModel by viewModels()

    /* ----  Other properties  ---- */

    private var binding: StakingPoolInvestDialogFragmentBinding? = null

    /* ----  Lifecycle methods  ---- */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is looked up but not kept
        parentFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackDismissEvent("stakingInvestAmountDidDismiss", analyticsInteractor)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = StakingPoolInvestDialogFragmentBinding.bind(inflater.inflate(R.layout.staking_pool_invest_dialog_fragment, container, false))
        this.binding = binding
        // Both placements are preloaded because retryEvent can ask for either one, depending on
        // which button started the invest.
        rewardedProvider.preload(RewardedPlacement.STAKING_INVEST)
        rewardedProvider.preload(RewardedPlacement.STAKING_INVEST_WITH_PROTECTION)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            // The whole edit text is handed to the view model, not a parsed number, so reading the
            // amount is left to changeInvestAmountOnClick.
            editTextInvestAmount.setOnValueChangeListener { editText, _ ->
                viewModel.changeInvestAmountOnClick(editText)
            }
            buttonInvestWithProtection.setDebouncingListener {
                viewModel.investWithProtectionOnClick()
            }
            buttonWithoutProtection.setDebouncingListener {
                viewModel.investWithoutProtectionOnClick()
            }

            // The focus request is queued on the edit text to run 300 ms later, not at once.
            editTextInvestAmount.postDelayed({ editTextInvestAmount.requestFocus() }, 300)

            viewModel.progressLiveData.observe(viewLifecycleOwner) { isVisible ->
                progressView.isVisible = isVisible
            }
            viewModel.textViewInfoLabelLiveData.observe(viewLifecycleOwner) { text ->
                textViewInfoLabel.text = text
            }
            viewModel.textViewAmountLabelLiveData.observe(viewLifecycleOwner) { label ->
                textViewInvestAmountLabel.text = label
            }
            viewModel.investButtonLiveData.observe(viewLifecycleOwner) { investData ->
                buttonWithoutProtection.text = getString(R.string.without_protection, investData.withoutProtectionInvest)
                // The protection button shows two values: the amount invested with protection and
                // the protection charge, filled into the with_protection_for string in that order.
                buttonInvestWithProtection.text = getString(R.string.with_protection_for, investData.withProtectionInvest, investData.protectionCharge)
            }
            viewModel.buttonEnabledLiveData.observe(viewLifecycleOwner) { isEnabled ->
                buttonInvestWithProtection.isEnabled = isEnabled
                // This observer toggles the protection button and the amount field only;
                // buttonWithoutProtection keeps whatever enabled state it has.
                editTextInvestAmount.isEnabled = isEnabled
            }
            viewModel.editTextValueLiveData.observe(viewLifecycleOwner) { amount ->
                editTextInvestAmount.setValue(amount)
            }
            // This observer is tied to the fragment's lifecycle, not the view's, so it stays
            // registered across view recreation, and a false value never dismisses.
            viewModel.finishLiveData.observe(this@StakingPoolInvestDialogFragment) { isFinished ->
                if (isFinished) dismiss()
            }
            // Each retry of an invest path is a rewarded ad; its reward counts the retry.
            viewModel.retryEvent.observe(viewLifecycleOwner) { throughProtection ->
                rewardedProvider.show(
                    requireActivity(),
                    if (throughProtection) RewardedPlacement.STAKING_INVEST_WITH_PROTECTION else RewardedPlacement.STAKING_INVEST,
                    { viewModel.onRetryRewarded(throughProtection) },
                    {},
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy once the view is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sent on every onStart, so returning from the background logs the present event again.
        viewModel.setAnalyticsEvent("stakingInvestAmountDidPresent", false)
    }

    override fun onResume() {
        super.onResume()
        with(viewModel.priceStream) {
            // open is called before subscribe, and each pause closes the stream, so every resume
            // reopens it before subscribing.
            open()
            subscribe()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing in onPause pairs with opening in onResume, which keeps price updates from
        // running while the dialog is paused.
        viewModel.priceStream.close()
    }
}
