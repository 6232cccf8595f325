/*
 * Serves as both LiveData observer and click listener for the tournament page. The kind fixed at
 * construction picks one branch of the when, and each branch casts the argument to the type its
 * source delivers. A wrong pairing fails with a ClassCastException. Binding and view model are
 * read from the fragment on every call.
 */
package tourney

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.listadapter.ListItem
import app.model2.OtherUserRatingInfo
import app.model2.SimpleState
import app.preferences.IntentFactory
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.tourney.main.FragmentNavigationTourney
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import kotlinx.coroutines.launch
import tracking.analytics

/**
 * The observers and click listeners of FragmentNavigationTourney (the other version's tournament
 * page) as one class: kinds 0 and 3 to 9 show the observed value, 1, 10 and 11 handle a tap.
 */
class FragmentActionLambda(val fragment: FragmentNavigationTourney, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // The binding is read even for the tap kinds that don't use it, so any call while the
        // fragment has no binding throws.
        val binding = fragment.binding!!
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> {
                // A participant trades in the tournament; anyone else is welcomed.
                binding.startButton.isVisible = arg == SimpleState.second
                // SimpleState.first logs nothing. SimpleState.second logs tournamentDidPresent,
                // and every other value, including null, logs tournamentWelcomeDidPresent.
                if (arg != SimpleState.first) {
                    fragment.analytics().trackEvent(if (arg == SimpleState.second) "tournamentDidPresent" else "tournamentWelcomeDidPresent", null)
                }
            }
            1 -> viewModel.watchAdToPlay(fragment.requireActivity())
            3 -> fragment.adapter.submitList(arg as List<ListItem>, fragment.lazyHelper)
            4 -> (arg as OtherUserRatingInfo).let {
                fragment.startActivity(IntentFactory.otherProfileIntent(fragment.requireContext(), it.otherUserInfo, it.otherUserRating))
            }
            5 -> binding.userPlaceText.text = arg as String?
            6 -> binding.timeLeftText.text = arg as String?
            7 -> binding.prizesText.text = fragment.getString(R.string.tourney_screen_prizes, arg as String)
            // Null and false both hide the bar.
            8 -> binding.progressBar.isVisible = arg == true
            // The value must be a View visibility constant such as View.GONE, boxed as Int.
            9 -> binding.rewardButton.visibility = arg as Int
            // The pair is read as user ID first, then rating. The refresh runs in viewModelScope
            // on the view model's dispatcher, so it is cancelled only when the view model is
            // cleared.
            10 -> (arg as Pair<String, String>).let { (userId, rating) ->
                viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.refreshSessionAction(userId, rating) }
            }
            else -> fragment.startActivity(PrineMexActivity.newIntent(fragment.requireContext()))
        }
    }
}
