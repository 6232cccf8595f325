/*
 * Shows the challenges list. A RecyclerView adapter is refilled each time the view model's
 * challenges LiveData emits, a banner fragment is placed in bannerContainerView, and an analytics
 * event is sent on each start. A row's bonus action calls viewModel.onGetBonusClick with the
 * challenge id and level, and the updated list comes back through the same observer.
 */
package com.soldetra.cryptotradingacademy.feature.challenge.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.analytics.ActivityCompanion
import app.analytics.TrackerGroup as AnalyticsInteractor
import app.binding.ChallengesBinding
import android.content.Context
import android.content.Intent
import app.challenge.ui.MultiTypeListAdapter
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import ads.banner.AdPlacement
import ads.UniversalBannerFragment
import javax.inject.Inject
import ui.decor.ItemOffsetDecoration
import app.storage.Utils2 as ViewUtils
import one.cryptoguru.cryptotradingacademy.R

class ChallengesListActivity : ActivityInjectorBase(4) {
    companion object : ActivityCompanion(20, 0) {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ChallengesListActivity::class.java)
    }

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    val viewModel: ChallengesListViewModel by viewModels()
    /**
     * Inflated on first read in onCreate. LazyThreadSafetyMode.NONE takes no lock, so this must be
     * read only from the main thread.
     */
    private val binding: ChallengesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChallengesBinding.inflate(layoutInflater)
    }
    val placeholderAdapter = ModeDiffCallback(0)
    val adapter = ListAdapterGroup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }

            this@ChallengesListActivity.adapter.addDelegates(
                MultiTypeListAdapter({ challengeId: String, level: Int -> viewModel.onGetBonusClick(challengeId, level) }, 0)
            )

            recyclerView.apply {
                adapter = this@ChallengesListActivity.adapter
                addItemDecoration(ItemOffsetDecoration(ViewUtils.dpToPx(8, this@ChallengesListActivity)))
            }

            // This runs only on a fresh start, because after recreation the fragment manager
            // restores the banner itself and adding it again would show a second one.
            if (savedInstanceState == null) supportFragmentManager.commit {
                add(R.id.bannerContainerView, UniversalBannerFragment.createBannerFragment(AdPlacement.CHALLENGES), null)
                setReorderingAllowed(true)
            }
        }

        // The observer runs only while the activity is at least started, and it is removed when
        // the activity is destroyed.
        viewModel.challenges.observe(this) { challengeItems ->
            adapter.setItems(challengeItems)
        }
    }

    override fun onStart() {
        super.onStart()

        // This must run before analyticsInteractor is read on the next line, because reading an
        // unset lateinit field throws.
        injectIfNeeded()
        analyticsInteractor.trackEvent("challengesDidPresent", null)
    }

}
