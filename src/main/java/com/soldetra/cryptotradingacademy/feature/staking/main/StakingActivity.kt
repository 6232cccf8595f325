/*
 * Hosts three staking tabs (pools, portfolio, rating) in stakingContainer, plus a banner fragment
 * that tab switches leave alone. switchToTab detaches every non-banner fragment, then adds the
 * requested tab under its tag or re-attaches it, and records currentTag for screen naming. After
 * recreation, restored tab fragments are removed, so the lazily created fields stay the only tab
 * instances. New intents can select a page through pageLiveData, and resume and pause are passed
 * on to the view model.
 */
package com.soldetra.cryptotradingacademy.feature.staking.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import chips.CheckedStateAction
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.android.HidableFragment
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.StakingActivityBinding
import insets.InsetsApplier
import navigation.NavigationListener as NavigationClickAction
import app.tourney.FunctionObserver
import stakingpage.StakingPage
import stakingui.StakingActivityAction
import tracking.screenTracker

@AndroidEntryPoint
class StakingActivity : Hilt_StakingActivity() {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so the lazy needs no
     * locking.
     */
    val binding: StakingActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        StakingActivityBinding.inflate(layoutInflater)
    }

    val viewModel: StakingViewModel by viewModels()

    /**
     * Each tab fragment is built once per activity instance, on first lookup, and reused on every
     * later switch.
     */
    private val poolsFragment: StakingPoolsFragment by lazy(LazyThreadSafetyMode.NONE) { StakingPoolsFragment() }
    private val portfolioFragment: StakingPortfolioFragment by lazy(LazyThreadSafetyMode.NONE) { StakingPortfolioFragment() }
    private val ratingFragment: StakingRatingFragment by lazy(LazyThreadSafetyMode.NONE) { StakingRatingFragment() }

    /**
     * Starts on the pools tab; getScreenName reads it to find which fragment to name.
     */
    private var currentTag: String = POOLS_TAG

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding) {
            InsetsApplier.applyInsets(root, 7, false)
            toolbar.setNavigationOnClickListener(NavigationClickAction(this@StakingActivity, 7))
            categoriesToggleGroup.setOnCheckedStateChangeListener(CheckedStateAction(this@StakingActivity, 12))
        }

        viewModel.chainsLiveData.observe(this, FunctionObserver(StakingActivityAction(this, 0), 23))

        viewModel.regionLiveData.observe(this, FunctionObserver(StakingActivityAction(this, 1), 23))

        // Restored fragments are new instances, not the lazy fields, so without this removal
        // switchToTab's lookup by tag could find a restored copy and then attach a field instance
        // that was never added.
        if (savedInstanceState != null) {
            supportFragmentManager.fragments.forEach {
                if (it !is UniversalBannerFragment) {
                    supportFragmentManager.commit { this.remove(it) }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Nothing is posted when the extra is missing; postValue hands the page over
        // asynchronously on the main thread.
        IntentCompat.getSerializableExtra(intent, "EXTRA_ACTIVE_PAGE", StakingPage::class.java)?.let {
            viewModel.pageLiveData.postValue(it)
        }
    }

    override fun onStart() {
        super.onStart()

        screenTracker().trackStart(this)
    }

    override fun getScreenName(): String {
        val fragment = findFragmentByTag(currentTag)
        // The result is the activity's screen name joined to the tab's, falling back to the class
        // name; for example "Staking" with a pools tab that gives no name yields
        // "Staking:StakingPoolsFragment".
        return "${super.getScreenName()}:${fragment.getScreenName() ?: fragment::class.java.simpleName}"
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Any tag other than the three constants throws IllegalStateException.
     */
    private fun findFragmentByTag(tag: String): HidableFragment = when (tag) {
        POOLS_TAG -> poolsFragment
        PORTFOLIO_TAG -> portfolioFragment
        RATING_TAG -> ratingFragment
        else -> throw IllegalStateException("Unexpected behavior")
    }

    fun switchToTab(tag: String) {
        currentTag = tag

        // Each non-banner fragment, including the target tab, is detached in its own commit;
        // allowStateLoss keeps a switch after onSaveInstanceState from throwing.
        supportFragmentManager.fragments.forEach {
            if (it !is UniversalBannerFragment) {
                supportFragmentManager.commit(allowStateLoss = true) {
                    this.detach(it)
                    setReorderingAllowed(true)
                }
            }
        }

        // On the first visit to a tab its fragment is added under its tag; on later visits the
        // detached instance is attached again, so its state is kept instead of being rebuilt.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.commit(allowStateLoss = true) {
                add(R.id.stakingContainer, findFragmentByTag(tag), tag)
                setReorderingAllowed(true)
            }
        } else {
            supportFragmentManager.commit(allowStateLoss = true) {
                attach(findFragmentByTag(tag))
                setReorderingAllowed(true)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        private const val POOLS_TAG = "POOLS_TAG"
        private const val PORTFOLIO_TAG = "PORTFOLIO_TAG"
        private const val RATING_TAG = "RATING_TAG"
    }

}
