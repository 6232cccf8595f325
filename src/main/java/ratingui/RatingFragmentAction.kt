package ratingui

import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity
import com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingFragment
import com.soldetra.cryptotradingacademy.models.OtherUserInfo

/**
 * The staking rating tab's observers, by kind: 1 the rows, 2 loading (the pull-to-refresh
 * spinner), 3 an error, 4 the profile of a tapped row, loaded (its screen opens).
 */
class RatingFragmentAction(private val fragment: StakingRatingFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> fragment.adapter.submit(value as List<*>)
            2 -> fragment.binding?.bannerRefreshLayout?.isRefreshing = value == true
            3 -> (value as Throwable?)?.let { fragment.showError(it) }
            else -> {
                val (info, place) = value as Pair<*, *>
                fragment.startActivity(OtherProfileActivity.createIntent(fragment.requireContext(), info as OtherUserInfo, place as String))
            }
        }
    }
}

/** Loads the next page of the rating when the list is scrolled to its end. */
class RatingScrollListener(private val fragment: StakingRatingFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) fragment.viewModel.loadNextPage()
    }
}
