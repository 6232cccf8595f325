/*
 * Shows another user's profile passed in by intent: the toolbar name, a header of balances, profit
 * and trading statistics, and a list of the user's achievements, with a banner at the bottom.
 * OtherProfileViewModel computes every value once from the intent extras and pushes it here
 * through LiveData, and the activity only copies it into views. A tap on an achievement goes back
 * to the view model, which answers with an event that this activity shows as a dialog. Each resume
 * reports an analytics event.
 */
package com.soldetra.cryptotradingacademy.feature.profile.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import app.ui.adapters.ShopAdapter
import ads.UniversalBannerFragment
import app.analytics.TrackerGroup as AnalyticsInteractor
import ads.banner.AdPlacement
import app.binding.OtherProfileBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import one.cryptoguru.cryptotradingacademy.R
import javax.inject.Inject

class OtherProfileActivity : ActivityInjectorBase(17) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OtherProfileBinding.inflate(layoutInflater)
    }

    private val viewModel: OtherProfileViewModel by viewModels()

    private val adapter = ListAdapterGroup()

    private val modeDiffCallback = ModeDiffCallback(0)

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Tapping an item calls onAchievementClick; the second callback ignores its three
        // arguments.
        val achievementsAdapter = ShopAdapter(viewModel::onAchievementClick, { _, _, _ -> }, null, 1)

        adapter.setDelegates(
            achievementsAdapter
        )

        with(binding.recyclerView) {
            // Inside with, adapter names the RecyclerView's own property, so the activity's field
            // needs the qualified this.
            adapter = this@OtherProfileActivity.adapter
            // With no item animator, replacing the list swaps rows without change animations.
            itemAnimator = null
        }

        // Added only on first creation; after recreation the fragment manager restores the banner
        // by itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.OTHER_PROFILE_BOTTOM))
            setReorderingAllowed(true)
            commit()
        }

        viewModel.mutableUserProfile.observe(this) { binding.toolbar.title = it.name }
        viewModel.toast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        viewModel.header.observe(this) { adapter.setItems(it) }
        // A missing rating clears the text instead of showing "null".
        viewModel.mutableRating.observe(this) { binding.header.ratingValue.text = it?.toString() ?: "" }
        viewModel.mutableTotalBalance.observe(this) { binding.header.totalBalanceValue.text = it }
        viewModel.mutableFreeFunds.observe(this) { binding.header.freeFundsValue.text = it }
        viewModel.mutableInPositions.observe(this) { binding.header.inPositionsValue.text = it }
        // The total-profit view is set through setHtmlText and is made visible only once a value
        // arrives.
        viewModel.mutableTotalProfit.observe(this) {
            binding.header.totalProfitValue.setHtmlText(it)
            binding.header.totalProfitValue.isVisible = true
        }
        viewModel.mutableStatistics.observe(this) {
            binding.header.profitableValue.text = it.percentProfitableDeals
            binding.header.maxTradeValue.text = it.maxTradeVolume
            binding.header.largestProfitValue.text = it.largestProfit
            binding.header.avgTradeValue.text = it.avgTradeVolume
            binding.header.largestLossValue.text = it.largestLoss
        }
        viewModel.mutableCounter.observe(this) { binding.header.tournamentsValue.text = it.toString() }
        viewModel.mutableBalanceRatio.observe(this) { binding.header.balanceRatio.balance = it }
        // Each click event opens a dialog that takes the pair's first value as its title and the
        // second as its message.
        viewModel.achievements.observe(this) {
            AlertDialog.Builder(this)
                .setTitle(it.first)
                .setMessage(it.second)
                .show()
        }
        viewModel.mutableMemberDays.observe(this) { binding.header.memberDate.text = it.toString() }
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackEvent("userProfileOtherDidPresent", null)
    }

    override fun onStart() {
        super.onStart()
        injectIfNeeded()
    }

    /**
     * createIntent parses rating to an Int, so "12" becomes 12, while null or non-numeric text
     * such as "12th" is stored as a null extra that the screen shows as empty text. The view model
     * reads both extra keys from its SavedStateHandle.
     */
    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Another user's profile; rating is the place the user was shown at (a number).
         */
        @JvmStatic
        fun createIntent(context: Context, info: OtherUserInfo, rating: String?): Intent =
            Intent(context, OtherProfileActivity::class.java)
                .putExtra("EXTRA_OTHER_PROFILE", info)
                .putExtra("EXTRA_RATING", rating?.toIntOrNull())
    }
}
