package com.soldetra.cryptotradingacademy.feature.rating

import app.challenge.ui.MultiTypeListAdapter
import ads.banner.AdPlacement
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.RecyclerView
import ads.UniversalBannerFragment
import app.binding.RatingBinding
import app.injection.ActivityInjectorBase
import items.TourneyUserItem
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import one.cryptoguru.cryptotradingacademy.R

class RatingActivity : ActivityInjectorBase() {

    companion object {

        const val INITIAL_FLAG = 0
    }

    private val adapter = ListAdapterGroup()

    private val itemSpacing = ModeDiffCallback()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RatingBinding.inflate(layoutInflater) }

    private val viewModel: RatingViewModel by viewModels()

    /**
     * Reloads only when the switch differs from the spacing mode or from the ViewModel flag. A
     * programmatic set that matches both does nothing.
     */
    private val tournamentToggleListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (itemSpacing.mode != isChecked || viewModel.tournamentEnabled.value != isChecked) {
            itemSpacing.mode = isChecked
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
            val adapter = MultiTypeListAdapter(clickHandler = { viewModel.navigation.value = it })
            this@RatingActivity.adapter.addAdapters(adapter)
            recyclerView.apply {
                setAdapter(this@RatingActivity.adapter)
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // canScrollVertically(-1) is false only when the list is at its top.
                        binding.swipeRefreshLayout.isEnabled = !recyclerView.canScrollVertically(-1)
                    }
                })
            }
            swipeRefreshLayout.setOnRefreshListener { viewModel.loadRatings() }
            tournamentSwitch.setOnCheckedChangeListener(tournamentToggleListener)
        }

        supportFragmentManager.commit {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.RATINGS))
            setReorderingAllowed(true)
        }

        viewModel.events.observe(this) { it.doAction() }
        viewModel.mutableLoading.observe(this) {
            if (it) binding.progressBar.show() else binding.progressBar.hide()
        }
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
            adapter.submit(items)
        }

        viewModel.tournamentEnabled.observe(this) {
            // Setting isChecked fires the toggle listener, so the switch is written only when its
            // state differs.
            if (it != binding.tournamentSwitch.isChecked) {
                binding.tournamentSwitch.isChecked = it
            }
        }
        viewModel.navigation.observe(this) {
            it.doAction()
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsInteractor.trackScreen(this)
        // isTournament is reported as the inverse of isGlobalRatingActive.
        viewModel.analyticsInteractor.trackEvent(
            "ratingDidPresent", mapOf(
                Pair(
                    "isTournament",
                    !viewModel.getContent().isGlobalRatingActive
                )
            )
        )
    }
}
