/*
 * Fetches another user's rating info on the provider's dispatcher, then ends loading and posts a
 * navigation event carrying that info with the nickname.
 */
package app.rating

import com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel
import app.model2.OtherUserRatingInfo
import kotlinx.coroutines.withContext

suspend fun RatingViewModel.loadOtherUser(nickname: String, userId: String) {
    val other = withContext(dispatchersProvider.dispatcher) {
        remoteRepository.getOtherUserInfo(userId)
    }
    // postValue is used because it accepts updates from any thread.
    mutableLoading.postValue(false)
    mutableNavigation.postValue(OtherUserRatingInfo(other, nickname))
}
