/*
 * Fetches page nextPage of challenges, 100 per request, and appends its items to the current list.
 * It then advances nextPage by one and stores the reported total, or 0 when the response has no
 * pagination.
 */
package app.challenge.ui

import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel
import com.soldetra.cryptotradingacademy.feature.challenge.list.models.ChallengesContent

suspend fun ChallengesListViewModel.loadChallengeRewardsAction() {
    val content = getContent()
    val response = remoteRepository.api.getChallenges(
        content.nextPage, 100
    )

    updateItems(
        ChallengesContent(
            getContent().challenges + response.items,
            getContent().nextPage + 1,
            response.pagination?.total ?: 0
        )
    )
}
