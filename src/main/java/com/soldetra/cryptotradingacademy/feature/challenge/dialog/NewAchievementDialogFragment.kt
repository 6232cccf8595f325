/*
 * Shows the new-achievement dialog. When its view is created it inflates the binding and preloads
 * a rewarded ad for the challenge bonus placement. It then observes the achievements list held by
 * the parent fragment's view model, and starts a collector coroutine tied to the view lifecycle.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.soldetra.cryptotradingacademy.feature.challenge.dialog

import achievement.AchievementCollector
import achievement.AchievementHandler
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel as ChallengeViewModel
import ads.reward.RewardedPlacement
import ads.reward.RewardedAdProvider as RewardedProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewbindings.NewAchievementBinding

@AndroidEntryPoint
class NewAchievementDialogFragment : Hilt_NewAchievementDialogFragment() {
    /**
     * Scoped to the parent fragment, so this dialog and its parent share one view model instance;
     * requireParentFragment throws if the dialog is not hosted inside a fragment.
     */
    val viewModel: ChallengeViewModel by viewModels({ requireParentFragment() })

    @Inject
    lateinit var rewardedProvider: RewardedProvider

    var binding: NewAchievementBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = NewAchievementBinding.inflate(inflater, container, false)

        rewardedProvider.preload(RewardedPlacement.CHALLENGE_BONUS_EXTRA_REWARD)
        viewModel.achievements.observe(viewLifecycleOwner, Observer(AchievementHandler(this, 0)))

        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarted with each new view.
        viewLifecycleOwner.lifecycleScope.launch(block = AchievementCollector(this))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
