/*
 * Declares the Retrofit endpoints of the user API: account creation, login and password reset,
 * profile, notifications, achievements, shop, ratings, daily and ad rewards, auction, tournaments,
 * lucky spin, slots, notes and locale. Every method is a suspend call returning an ApiResponse,
 * and a nullable type argument means the payload itself may be absent. Related steps share path
 * prefixes, such as registerAnonymous with registerAnonymousConfirm, and resetPassword with
 * resetPasswordCodeValidate and resetPasswordConfirm. Each step is still a separate request, and
 * this interface does not link them.
 */
package app.coroutine

import app.model2.AuctionItem
import app.model2.DailyRewardStatus
import app.model2.LuckySpinReward
import app.model2.Note
import app.model2.Profile
import app.model2.RatingValue
import app.model2.SpinOptions
import app.model2.TournamentPlayer
import app.model2.UserRatingPage
import app.response.ApiResponse
import com.soldetra.cryptotradingacademy.models.Challenge
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory
import com.soldetra.cryptotradingacademy.models.SlotRewardCategory
import com.soldetra.cryptotradingacademy.models.Notification
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import com.soldetra.cryptotradingacademy.models.ShopProduct
import com.soldetra.cryptotradingacademy.models.Tournament
import com.soldetra.cryptotradingacademy.models.UserRating
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @POST("/v2/users/createAnonymous")
    suspend fun createAnonymousUser(): ApiResponse<String>

    /**
     * The map is serialized as the request body by the configured converter, so its keys are not
     * checked here; the same holds for every other Map body in this interface.
     */
    @POST("/v2/users/registerAnonymous")
    suspend fun registerAnonymous(@Body paramsMap: Map<String, String>): ApiResponse<Boolean>

    @POST("/v2/users/registerAnonymousConfirm")
    suspend fun confirmAnonymousRegistration(@Body paramsMap: Map<String, String>): ApiResponse<String>

    @POST("/v2/users/login")
    suspend fun login(@Body paramsMap: Map<String, String>): ApiResponse<String>

    @POST("/v2/users/google/login")
    suspend fun loginWithGoogle(@Body paramsMap: Map<String, String>): ApiResponse<String>

    @POST("/v2/users/resetPassword")
    suspend fun resetPassword(@Body paramsMap: Map<String, String>): ApiResponse<Boolean>

    @POST("/v2/users/resetPasswordConfirm")
    suspend fun confirmResetPassword(@Body paramsMap: Map<String, String>): ApiResponse<Boolean>

    @GET("/v2/users/logout")
    suspend fun logout(): ApiResponse<Boolean>

    @POST("/v2/users/resetPasswordCodeValidate")
    suspend fun validateResetPasswordCode(@Body paramsMap: Map<String, String>): ApiResponse<Boolean>

    @GET("/v2/users/profile")
    suspend fun getProfile(): ApiResponse<Profile>

    @POST("/v2/users/delete")
    suspend fun deleteUser(): ApiResponse<Boolean>

    /**
     * page and size select one slice of the notifications; the same pair pages getChallenges and
     * getRatingList.
     */
    @GET("/v2/notification")
    suspend fun getNotifications(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): ApiResponse<List<Notification>>

    /**
     * The id goes in the query string, not in the body, even though this is a POST.
     */
    @POST("/v2/notification/read")
    suspend fun readNotification(@Query("id") notificationId: String): ApiResponse<Notification>

    @GET("/v2/notification/unread")
    suspend fun getUnreadNotificationCount(): ApiResponse<Int>

    @POST("/v2/notification/readAll")
    suspend fun markAllNotificationsRead(): ApiResponse<Boolean>

    @GET("/v2/achievement/list")
    suspend fun getChallenges(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int
    ): ApiResponse<List<Challenge>>

    @POST("/v2/achievement/grab")
    suspend fun grabAchievement(@Body paramsMap: Map<String, String>): ApiResponse<Challenge?>

    @GET("/v2/shop/item")
    suspend fun getShopItems(): ApiResponse<List<ShopProduct>>

    @GET("/v2/shop/buy")
    suspend fun buyShopItem(@Query("itemCode") productCode: String): ApiResponse<ShopProduct?>

    @GET("/v2/rating/list")
    suspend fun getRatingList(
        @Query("page") pageNumber: Int,
        @Query("size") pageSize: Int,
        @Query("isTournament") isTournament: Boolean
    ): ApiResponse<UserRatingPage?>

    /**
     * Retrofit URL-encodes the userId before placing it in the path.
     */
    @GET("/v2/users/profile/public/{userId}")
    suspend fun getPublicProfile(@Path("userId") userId: String): ApiResponse<OtherUserInfo?>

    /**
     * The token travels in a request header named pushToken, and the request has no body.
     */
    @PUT("/v2/notification/push")
    suspend fun updatePushToken(@Header("pushToken") pushToken: String): ApiResponse<Boolean>

    /**
     * The three daily reward calls each answer with a DailyRewardStatus, which may be absent.
     */
    @GET("/v2/dailyRewards")
    suspend fun getDailyRewards(): ApiResponse<DailyRewardStatus?>

    @POST("/v2/dailyRewards/claim")
    suspend fun claimDailyReward(): ApiResponse<DailyRewardStatus?>

    @POST("/v2/dailyRewards/adBonus")
    suspend fun claimDailyAdBonus(): ApiResponse<DailyRewardStatus?>

    @POST("/v2/adReward/common")
    suspend fun claimCommonAdReward(): ApiResponse<Boolean>

    @GET("/v2/auction")
    suspend fun getAuction(): ApiResponse<AuctionItem?>

    /**
     * Both values are query parameters; without a converter that supplies a string form, Retrofit
     * uses the BigDecimal's toString, so 150.50 goes out as nextBidValue=150.50.
     */
    @POST("/v2/auction/bid")
    suspend fun placeAuctionBid(
        @Query("id") auctionId: String,
        @Query("nextBidValue") bidValue: BigDecimal
    ): ApiResponse<Boolean>

    @GET("/v2/tournament/user/token")
    suspend fun getTournamentToken(): ApiResponse<String>

    /**
     * tournamentId fills the path segment after URL encoding, and the answer may carry no
     * TournamentPlayer.
     */
    @POST("/v2/tournament/user/participate/{tournamentId}")
    suspend fun participateTournament(
        @Path("tournamentId") tournamentId: String
    ): ApiResponse<TournamentPlayer?>

    @GET("/v2/tournament/active")
    suspend fun getActiveTournaments(): ApiResponse<List<Tournament>>

    /**
     * isTournament is sent as the literal true or false.
     */
    @GET("/v2/rating/score")
    suspend fun getRatingScore(@Query("isTournament") isTournament: Boolean): ApiResponse<RatingValue?>

    @GET("/v2/rating/lastTournament")
    suspend fun getLastTournamentRatings(): ApiResponse<List<UserRating>>

    @GET("/v2/rating/tournamentsWins")
    suspend fun getTournamentWinCount(): ApiResponse<Int>

    @GET("/v2/users/items/all")
    suspend fun getOwnedItems(): ApiResponse<List<ShopProduct>>

    @POST("/v2/luckySpin/spin")
    suspend fun spinLuckyWheel(@Body spinRequest: SpinOptions): ApiResponse<LuckySpinReward?>

    @GET("/v2/luckySpin/rewards")
    suspend fun getSelvaFenRewards(): ApiResponse<List<LuckySpinRewardCategory>>

    @GET("/v2/slots/rewards")
    suspend fun getSlotRewards(): ApiResponse<List<SlotRewardCategory>>

    /**
     * The body holds "free" (a spin earned by a bonus video) and "half" (a spin bought at half the
     * price, paying half the prize); the answer is the won reward.
     */
    @POST("/v2/slots/spin")
    suspend fun spinSlots(@Body spinRequest: Map<String, Boolean>): ApiResponse<SlotRewardCategory?>

    /**
     * The list itself is nullable, so an absent list is distinct from an empty one.
     */
    @GET("/v2/notification/notes")
    suspend fun getNotes(): ApiResponse<List<Note>?>

    /**
     * The locale string goes in the query, as in locale=en.
     */
    @PUT("/v2/users/locale")
    suspend fun updateLocale(@Query("locale") locale: String): ApiResponse<Boolean>
}
