package com.soldetra.cryptotradingacademy.feature.challenge.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.analytics.ActivityCompanion
import app.analytics.AnalyticsInteractor
import app.binding.ChallengesBinding
import app.challenge.ui.ClickHandler
import app.challenge.ui.MultiTypeListAdapter
import app.injection.ActivityInjectorBase
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import ads.banner.AdPlacement
import ads.UniversalBannerFragment
import javax.inject.Inject
import ui.decor.ItemOffsetDecoration
import util.ViewUtils
import one.cryptoguru.cryptotradingacademy.R

class ChallengesListActivity : ActivityInjectorBase(4) {
    companion object : ActivityCompanion(20, 0)

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    private val viewModel: ChallengesListViewModel by viewModels()
    /**
     * NONE skips locking; the binding is only touched on the main thread, and it is inflated on
     * first use in onCreate.
     */
    private val binding: ChallengesBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChallengesBinding.inflate(layoutInflater)
    }
    private val placeholderAdapter = ModeDiffCallback(0)
    private val adapter = ListAdapterGroup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }

            // Delegates are registered before the list is attached and items arrive, so every item
            // type has a renderer.
            this@ChallengesListActivity.adapter.addDelegates(
                MultiTypeListAdapter(ClickHandler(this@ChallengesListActivity, 0), 0)
            )

            recyclerView.apply {
                adapter = this@ChallengesListActivity.adapter
                addItemDecoration(ItemOffsetDecoration(ViewUtils.dpToPx(8, this@ChallengesListActivity)))
            }

            supportFragmentManager.commit {
                add(R.id.bannerContainerView, UniversalBannerFragment.createBannerFragment(AdPlacement.CHALLENGES), null)
                setReorderingAllowed(true)
            }
        }

        // The observer is tied to this activity's lifecycle, so it gets the current list on start
        // and stops on destroy.
        viewModel.challenges.observe(this) { challengeItems ->
            adapter.setItems(challengeItems)
        }
    }

    override fun onStart() {
        super.onStart()

        // Injection runs in onStart, so analyticsInteractor is unset during onCreate; reading it
        // there throws UninitializedPropertyAccessException.
        generatedComponent().injectActivity(this)
        analyticsInteractor.trackEvent("challengesDidPresent", null)
    }

}
