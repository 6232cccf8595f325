package profilescreen

import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel

/**
 * A tap on one of the items on ProfileActivity (its name and image): the view model shows it.
 */
class ProfileItemHandler(private val viewModel: ProfileViewModel) : (String, String) -> Unit {
    override fun invoke(name: String, imageUrl: String) = viewModel.onAssetClicked(name to imageUrl)
}
