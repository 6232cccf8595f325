/*
 * Shows the global or tournament user rating as a paged list with a banner ad, pull-to-refresh and
 * a switch between the two ratings. All state lives in RatingViewModel: tournamentEnabled and the
 * switch mirror each other, mutableLoading drives the progress bar and ends refreshes, and
 * ratingItems feeds the list. Scrolling to the bottom asks for the next page, while a refresh or a
 * switch change restarts from the first page. A tapped user's loaded profile arrives through
 * navigation and opens OtherProfileActivity.
 */
package com.soldetra.cryptotradingacademy.feature.rating

import app.challenge.ui.MultiTypeListAdapter
import ads.banner.AdPlacement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import app.rating.loadRatingPage
import kotlinx.coroutines.launch
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import ads.UniversalBannerFragment
import app.binding.RatingBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.tourney2.TourneyUserItem
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import one.cryptoguru.cryptotradingacademy.R

class RatingActivity : ActivityInjectorBase(18) {

    companion object {

        const val INITIAL_FLAG = 0

        /**
         * The rating screen; isTournament opens the tournament rating instead of the global one.
         */
        @JvmStatic
        fun newIntent(context: Context, isTournament: Boolean): Intent =
            Intent(context, RatingActivity::class.java).putExtra("EXTRA_SHOW_TOURNAMENT_RATING", isTournament)

        /**
         * Same Intent as newIntent. The extra is required, since RatingViewModel reads it with !!.
         */
        @JvmStatic
        fun createRatingIntent(context: Context, isTournament: Boolean): Intent = newIntent(context, isTournament)
    }

    private val adapter = ListAdapterGroup()

    private val itemSpacing = ModeDiffCallback()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RatingBinding.inflate(layoutInflater) }

    private val viewModel: RatingViewModel by viewModels()

    /**
     * Reloads only when the switch disagrees with the view model. When the observer below sets the
     * switch to match tournamentEnabled, this listener sees equal values and starts no second
     * load.
     */
    private val tournamentToggleListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (viewModel.tournamentEnabled.value != isChecked) {
            binding.progressBar.show()
            viewModel.tournamentEnabled.value = isChecked
            viewModel.loadRatings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.apply {
            toolbar.setNavigationOnClickListener { finish() }
            // Row taps pass the user id and place to openProfile; this adapter is added to the
            // group adapter that the list actually uses.
            val adapter = MultiTypeListAdapter({ userId: String, place: String -> viewModel.openProfile(userId, place) }, 3)
            this@RatingActivity.adapter.addAdapters(adapter)
            recyclerView.apply {
                setAdapter(this@RatingActivity.adapter)
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        binding.swipeRefreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
                        // Near the end of the list the next page is loaded.
                        if (!recyclerView.canScrollVertically(1)) loadNextPage()
                    }
                })
            }
            swipeRefreshLayout.setOnRefreshListener { viewModel.loadRatings() }
            tournamentSwitch.setOnCheckedChangeListener(tournamentToggleListener)
        }

        // Added only on a fresh start, because after recreation the fragment manager restores the
        // banner itself and a second add would stack another one.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.RATINGS))
            setReorderingAllowed(true)
        }

        viewModel.events.observe(this) { showError(it) }
        viewModel.mutableLoading.observe(this) {
            if (it) binding.progressBar.show() else binding.progressBar.hide()
            // A pull-to-refresh ends with the load it started.
            if (!it) binding.swipeRefreshLayout.isRefreshing = false
        }
        // An empty result swaps in a single RatingEmptyListItem placeholder; a non-empty one
        // removes sub-adapter 0 and submits the rows to the group adapter.
        viewModel.ratingItems.observe(this) { items: List<TourneyUserItem> ->
            if (items.isEmpty()) {
                val list = ArrayList<RatingEmptyListItem>()
                list.apply {
                    add(RatingEmptyListItem())
                }
                this@RatingActivity.adapter.withEmptySubAdapter(list)
            } else {
                this@RatingActivity.adapter.clearSubAdapter(0)
            }
            if (items.isNotEmpty()) adapter.submit(items)
        }

        // Keeps the switch in step with the view model, e.g. after init sets tournamentEnabled
        // from the launch extra.
        viewModel.tournamentEnabled.observe(this) {
            if (it != binding.tournamentSwitch.isChecked) {
                binding.tournamentSwitch.isChecked = it
            }
        }
        viewModel.navigation.observe(this) {
            startActivity(OtherProfileActivity.createIntent(this, it.userInfo, it.nickname))
        }
    }

    /**
     * Runs on every start, not just the first, so each return to this screen logs ratingDidPresent
     * again; isTournament is the inverse of isGlobalRatingActive.
     */
    override fun onStart() {
        super.onStart()
        analyticsInteractor.trackScreen(this)
        viewModel.analyticsInteractor.trackEvent(
            "ratingDidPresent", mapOf(
                Pair(
                    "isTournament",
                    !viewModel.getContent().isGlobalRatingActive
                )
            )
        )
    }

    /**
     * The view model's analytics (this screen's injection sets none of its own).
     */
    val analyticsInteractor get() = viewModel.analyticsInteractor

    /**
     * Loads the next page of the rating, unless a load runs or every page is in.
     */
    private fun loadNextPage() {
        val content = viewModel.getContent()
        // Example: with nextPage 3 and totalPages 3 nothing loads. The flag is raised before
        // launching, so the many onScrolled calls made while at the bottom start just one load,
        // and the coroutine runs in lifecycleScope, so destroying the activity cancels it.
        if (viewModel.mutableLoading.value == true || content.nextPage >= content.totalPages) return
        viewModel.mutableLoading.value = true
        lifecycleScope.launch(viewmodel.BaseCallback(viewModel)) { viewModel.loadRatingPage() }
    }
}
