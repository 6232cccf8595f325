/*
 * Refetches one challenge by id and puts it in place of the entry with the same id, keeping
 * nextPage and totalPages. It then logs challengesAwardDidReceive with the id and level.
 */
package app.challenge.ui

import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel
import com.soldetra.cryptotradingacademy.feature.challenge.list.models.ChallengesContent

suspend fun ChallengesListViewModel.updateChallengeAction(
    challengeId: String,
    level: Int
) {
    val challenge = remoteRepository.getChallenge(challengeId)
    val content = getContent()

    // When no entry has the fetched id, the list stays as it was, yet the event is still logged.
    val updatedList = getContent().challenges.map { item ->
        if (item.id == challenge.id) challenge else item
    }

    updateItems(
        ChallengesContent(
            updatedList,
            content.nextPage,
            content.totalPages
        )
    )

    analyticsInteractor.logEvent(
        "challengesAwardDidReceive",
        mapOf(
            "challengeId" to challengeId,
            "level" to level
        )
    )
}
