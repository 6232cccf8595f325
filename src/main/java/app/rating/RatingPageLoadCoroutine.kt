/*
 * Loads the next rating page of 40 users, merges it with the users already loaded and advances
 * nextPage, so after page 0 the next call requests page 1.
 */
package app.rating

import com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel
import app.tourney.ListUtils

suspend fun RatingViewModel.loadRatingPage() {
    val page = remoteRepository.getRatingPage(
        content.nextPage,
        40,
        !content.isGlobalRatingActive,
    )
    content = content.copy(
        users = ListUtils.merge(page.userRatingInfo, content.users),
        isGlobalRatingActive = content.isGlobalRatingActive,
        nextPage = content.nextPage + 1,
        totalPages = page.totalPages,
    )
    // Loading ends only after the content has been replaced.
    initialized = false
    mutableLoading.value = false
}
