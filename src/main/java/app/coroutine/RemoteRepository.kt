package app.coroutine

import app.model2.AuctionItem
import app.model2.DailyRewardStatus
import app.model2.Note
import app.model2.Profile
import app.model2.LuckySpinReward
import app.model2.SpinOptions
import app.model2.TournamentPlayer
import app.model2.UserRatingPage
import com.soldetra.cryptotradingacademy.models.Challenge
import com.soldetra.cryptotradingacademy.models.Notification
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory
import com.soldetra.cryptotradingacademy.models.SlotRewardCategory
import com.soldetra.cryptotradingacademy.models.ShopProduct
import com.soldetra.cryptotradingacademy.models.Tournament
import com.soldetra.cryptotradingacademy.models.UserRating
import java.math.BigDecimal

/**
 * The app's calls to the REST backend. Each call unwraps the payload of its UserService answer;
 * a refused call throws the RestException that ErrorInterceptor made of the server's error.
 * Request bodies are string maps with the keys the backend reads.
 */
class RemoteRepository(val api: UserService) {

    // Accounts and sessions; each sign-in answer is the token the caller stores.

    suspend fun createAnonymousUser(): String = api.createAnonymousUser().payload

    suspend fun signIn(email: String, password: String): String =
        api.login(mapOf("email" to email, "password" to password)).payload

    suspend fun signInWithGoogle(idToken: String): String =
        api.loginWithGoogle(mapOf("idToken" to idToken)).payload

    /**
     * First sign-up step: the server mails a confirmation code to email.
     */
    suspend fun signUp(email: String, password: String, username: String): Boolean =
        api.registerAnonymous(mapOf("email" to email, "password" to password, "username" to username)).payload

    /**
     * Second sign-up step: the mailed code confirms the account.
     */
    suspend fun register(username: String, email: String, password: String, code: String): String =
        api.confirmAnonymousRegistration(
            mapOf("email" to email, "password" to password, "username" to username, "code" to code)
        ).payload

    suspend fun sendRestoreCode(email: String): Boolean =
        api.resetPassword(mapOf("email" to email)).payload

    suspend fun checkRestoreCode(email: String, code: String): Boolean =
        api.validateResetPasswordCode(mapOf("email" to email, "code" to code)).payload

    suspend fun restorePassword(email: String, password: String, code: String): Boolean =
        api.confirmResetPassword(mapOf("email" to email, "code" to code, "password" to password)).payload

    suspend fun logout(): Boolean = api.logout().payload

    suspend fun deleteAccount(): Boolean = api.deleteUser().payload

    suspend fun getProfile(): Profile? = api.getProfile().payload

    suspend fun getUserLevel(): String = api.getProfile().payload.level.toString()

    suspend fun getOtherUserInfo(userId: String): OtherUserInfo = api.getPublicProfile(userId).payload!!

    suspend fun storeLanguage(languageCode: String): Boolean = api.updateLocale(languageCode).payload

    suspend fun getOwnedItems(): List<ShopProduct> = api.getOwnedItems().payload

    // Notifications

    suspend fun markNotificationRead(notificationId: String): Notification =
        api.readNotification(notificationId).payload

    suspend fun clearNotifications(): Boolean = api.markAllNotificationsRead().payload

    suspend fun getUnreadCount(): Int = api.getUnreadNotificationCount().payload

    suspend fun getNotes(): List<Note> = api.getNotes().payload.orEmpty()

    suspend fun updatePushToken(pushToken: String): Boolean = api.updatePushToken(pushToken).payload

    // Challenges

    /**
     * Takes the reward of the challenge and returns the challenge as it is afterwards.
     */
    suspend fun getChallenge(challengeId: String): Challenge =
        api.grabAchievement(mapOf("id" to challengeId)).payload!!

    // Ratings

    suspend fun getRatingPage(page: Int, size: Int, isTournament: Boolean): UserRatingPage =
        api.getRatingList(page, size, isTournament).payload!!

    suspend fun getRatingsPage(page: Int, size: Int = 40, isTournament: Boolean = false): List<UserRating> =
        getRatingPage(page, size, isTournament).userRatingInfo.orEmpty()

    suspend fun getRatingScore(isTournament: Boolean): Int = api.getRatingScore(isTournament).payload!!.rating

    suspend fun getLastTournamentRatings(): List<UserRating> = api.getLastTournamentRatings().payload

    suspend fun getTournamentWinsCount(): Int = api.getTournamentWinCount().payload

    // Shop and auction

    suspend fun getProducts(): List<ShopProduct> = api.getShopItems().payload

    suspend fun getItems(): List<ShopProduct> = getProducts()

    /**
     * Buys the product; the answer is the product as the account now holds it.
     */
    suspend fun getProduct(productCode: String): ShopProduct = api.buyShopItem(productCode).payload!!

    suspend fun getAuction(): AuctionItem = api.getAuction().payload!!

    suspend fun isAuctionAvailable(): Boolean = api.getAuction().payload != null

    suspend fun placeBid(auctionId: String, bidValue: BigDecimal): Boolean =
        api.placeAuctionBid(auctionId, bidValue).payload

    // Lucky spin

    suspend fun loadCategories(): List<LuckySpinRewardCategory> = api.getSelvaFenRewards().payload

    suspend fun getSelvaFenCategories(): List<LuckySpinRewardCategory> = loadCategories()

    // Slots

    suspend fun getSlotRewards(): List<SlotRewardCategory> = api.getSlotRewards().payload

    suspend fun spinSlots(free: Boolean, half: Boolean): SlotRewardCategory =
        api.spinSlots(mapOf("free" to free, "half" to half)).payload!!

    suspend fun spin(free: Boolean, reSpin: Boolean): LuckySpinReward =
        api.spinLuckyWheel(SpinOptions(reSpin, free)).payload!!

    // Daily rewards and ad rewards

    suspend fun fetchDailyRewardStatus(): DailyRewardStatus = api.getDailyRewards().payload!!

    suspend fun claimDailyReward(): DailyRewardStatus = api.claimDailyReward().payload!!

    /**
     * The bonus for watching an ad after the daily reward.
     */
    suspend fun claimDailyAdBonus(): DailyRewardStatus = api.claimDailyAdBonus().payload!!

    /**
     * The reward for a watched ad; it goes to the wallet of the client's token (the tournament
     * wallet on the tournament client).
     */
    suspend fun refresh(): Boolean = api.claimCommonAdReward().payload

    suspend fun claimBonus(): Boolean = refresh()

    suspend fun fetchRemote(): Boolean = refresh()

    suspend fun syncOrders(): Boolean = refresh()

    // Tournaments

    suspend fun getActiveTournaments(): List<Tournament> = api.getActiveTournaments().payload

    suspend fun participate(tournamentId: String): TournamentPlayer? = api.participateTournament(tournamentId).payload

    /**
     * The token of the account's tournament wallet, for the tournament socket and REST client.
     */
    suspend fun fetchSessionId(): String = api.getTournamentToken().payload
}
