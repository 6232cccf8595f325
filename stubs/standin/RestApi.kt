// Stand-in for the app's backend: the REST API that app.coroutine.UserService
// calls (the /v2/... paths). Each answer is computed from the request and StandInState, in the envelope
// of app.response.ApiResponse ({"payload","pagination","error"}).
package standin

import app.coroutine.ServerUrl
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import standin.StandInState.Account

/**
 * Answers the user REST endpoints from one shared StandInState: dispatch locks the state, wraps
 * the request in a Call, and route matches method and path to a handler returning a payload and an
 * optional pagination, sent with status 200; a Failure becomes its status with an error code and
 * message. Most handlers first resolve the account from the Authorization token, so an
 * unrecognised token gives 401. The handlers raise their Failures before touching balances or
 * account fields, so a refused request changes nothing.
 */
class RestApi(private val state: StandInState) {

    class Failure(val status: Int, message: String) : Exception(message)

    companion object {
        const val GOOGLE_ID_TOKEN_PREFIX = "standin-google-id-token:"
    }

    private val gson = Gson()

    private class Call(val request: RecordedRequest, val state: StandInState) {
        val url = request.requestUrl!!
        val path: String = url.encodedPath
        val method: String = request.method ?: "GET"
        val token: String? = request.getHeader("Authorization")
        // Read only when a handler asks, and then kept, since reading drains the request buffer; a
        // blank body counts as an empty object, so field then fails with 400 rather than a parse
        // error.
        val body: JsonObject by lazy {
            val text = request.body.readUtf8()
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
        val baseUrl: String = System.getProperty(ServerUrl.PROPERTY)

        fun query(name: String): String = url.queryParameter(name) ?: throw Failure(400, "Missing parameter $name")
        fun field(name: String): String =
            body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim() ?: throw Failure(400, "Missing field $name")
        fun account(): Account = state.accountByToken(token) ?: throw Failure(401, "Unauthorized")
    }

    /**
     * The whole request, from token lookup to every balance change, runs under the state's lock,
     * so dispatch handles one request at a time.
     */
    fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
        try {
            val call = Call(request, state)
            val (payload, pagination) = route(call)
            respond(200, mapOf("payload" to payload, "pagination" to pagination))
        } catch (failure: Failure) {
            respond(failure.status, mapOf("error" to mapOf("code" to failure.status, "message" to failure.message)))
        }
    }

    private fun respond(status: Int, body: Map<String, Any?>) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun route(c: Call): Pair<Any?, Any?> {
        val p = c.path
        val m = c.method
        return when {
            m == "POST" && p == "/v2/users/createAnonymous" -> state.createAccount().token to null
            m == "POST" && p == "/v2/users/registerAnonymous" -> registerAnonymous(c) to null
            m == "POST" && p == "/v2/users/registerAnonymousConfirm" -> confirmRegistration(c) to null
            m == "POST" && p == "/v2/users/login" -> login(c) to null
            m == "POST" && p == "/v2/users/google/login" -> googleLogin(c) to null
            m == "POST" && p == "/v2/users/resetPassword" -> resetPassword(c) to null
            m == "POST" && p == "/v2/users/resetPasswordCodeValidate" ->
                state.resetCodeMatches(c.field("email"), c.field("code")) to null
            m == "POST" && p == "/v2/users/resetPasswordConfirm" -> confirmReset(c) to null
            m == "GET" && p == "/v2/users/logout" -> { c.account(); state.dropToken(c.token!!); true to null }
            m == "POST" && p == "/v2/users/delete" -> { state.deleteAccount(c.account()); true to null }
            m == "GET" && p == "/v2/users/profile" -> profile(c.account()) to null
            m == "GET" && p.startsWith("/v2/users/profile/public/") -> publicProfile(c, p.substringAfterLast('/')) to null
            m == "PUT" && p == "/v2/users/locale" -> { c.account().locale = c.query("locale"); true to null }
            m == "GET" && p == "/v2/users/items/all" ->
                c.account().let { a -> a.ownedItems.map { product(c, item(it), true) } } to null
            m == "GET" && p == "/v2/notification" -> notifications(c)
            m == "POST" && p == "/v2/notification/read" -> readNotification(c) to null
            m == "GET" && p == "/v2/notification/unread" -> c.account().notifications.count { it.read == null } to null
            m == "POST" && p == "/v2/notification/readAll" ->
                { c.account().notifications.filter { it.read == null }.forEach { it.read = state.now() }; true to null }
            m == "PUT" && p == "/v2/notification/push" ->
                { c.account().pushToken = c.request.getHeader("pushToken"); true to null }
            m == "GET" && p == "/v2/notification/notes" -> notes(c.account()) to null
            m == "GET" && p == "/v2/achievement/list" -> achievements(c)
            m == "POST" && p == "/v2/achievement/grab" -> grab(c) to null
            m == "GET" && p == "/v2/shop/item" -> c.account().let { a -> state.items.map { product(c, it, it.code in a.ownedItems) } } to null
            m == "GET" && p == "/v2/shop/buy" -> buy(c) to null
            m == "GET" && p == "/v2/rating/list" -> ratingList(c) to null
            m == "GET" && p == "/v2/rating/score" -> mapOf("rating" to score(c)) to null
            m == "GET" && p == "/v2/rating/lastTournament" ->
                { c.account(); (state.lastClosedTournament()?.let { state.tournamentRanking(it) } ?: emptyList()).mapIndexed { i, a -> userRating(a, i + 1, true) } to null }
            m == "GET" && p == "/v2/rating/tournamentsWins" -> state.tournamentWins(c.account()) to null
            m == "GET" && p == "/v2/dailyRewards" -> dailyRewards(c.account()) to null
            m == "POST" && p == "/v2/dailyRewards/claim" -> claimDailyReward(c.account()) to null
            m == "POST" && p == "/v2/dailyRewards/adBonus" -> claimAdBonus(c.account()) to null
            m == "POST" && p == "/v2/adReward/common" ->
                { c.account(); state.adjustWallet(c.token, StandInState.AD_REWARD, "AD_WATCHING_REWARD"); true to null }
            m == "GET" && p == "/v2/auction" -> { c.account(); auction(c) to null }
            m == "POST" && p == "/v2/auction/bid" -> bid(c) to null
            m == "GET" && p == "/v2/tournament/user/token" -> tournamentToken(c.account()) to null
            m == "POST" && p.startsWith("/v2/tournament/user/participate/") -> participate(c, p.substringAfterLast('/')) to null
            m == "GET" && p == "/v2/tournament/active" -> c.account().let { a -> state.tournaments.filter { state.status(it) == "ACTIVE" }.map { tournament(it, a) } } to null
            m == "POST" && p == "/v2/luckySpin/spin" -> spin(c) to null
            m == "GET" && p == "/v2/slots/rewards" -> { c.account(); state.slotRewards.map { slotReward(c, it) } to null }
            m == "POST" && p == "/v2/slots/spin" -> spinSlots(c) to null
            m == "GET" && p == "/v2/luckySpin/rewards" -> { c.account(); state.spinCategories.map { category(c, it) } to null }
            else -> throw Failure(404, "No such endpoint: $m $p")
        }
    }

    // ---- accounts ----

    private fun checkCredentials(email: String, password: String) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Failure(400, "Invalid email address")
        if (password.length < 6) throw Failure(400, "The password must have at least 6 characters")
    }

    private fun registerAnonymous(c: Call): Boolean {
        val email = c.field("email")
        val password = c.field("password")
        checkCredentials(email, password)
        if (state.accountByEmail(email) != null) throw Failure(409, "This email is already registered")
        state.startSignUp(email, c.field("username"), password)
        return true
    }

    private fun confirmRegistration(c: Call): String {
        val email = c.field("email")
        val pending = state.pendingSignUp(email, c.field("code")) ?: throw Failure(400, "Invalid code")
        if (state.accountByEmail(email) != null) throw Failure(409, "This email is already registered")
        // The anonymous account of the caller becomes the email account, with what it owns.
        val account = state.accountByToken(c.token)?.takeIf { it.anonymous } ?: state.createAccount()
        account.email = email
        account.password = pending.third
        // A non-empty username in the confirmation body overrides the one given at sign-up.
        account.username = body(c, "username") ?: pending.second
        account.anonymous = false
        state.finishSignUp(email)
        state.notify(account, "Registration complete", "Your account is registered as $email.")
        return state.issueToken(account)
    }

    private fun body(c: Call, name: String): String? = c.body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim()?.ifEmpty { null }

    private fun login(c: Call): String {
        val account = state.accountByEmail(c.field("email"))
        if (account == null || account.password != c.field("password")) throw Failure(401, "Invalid email or password")
        return state.issueToken(account)
    }

    /** The ID token of the Google sign-in stand-in: "standin-google-id-token:<e-mail>". */
    private fun googleLogin(c: Call): String {
        val idToken = c.field("idToken")
        val email = idToken.removePrefix(GOOGLE_ID_TOKEN_PREFIX)
        if (!idToken.startsWith(GOOGLE_ID_TOKEN_PREFIX) || !email.contains('@')) {
            throw Failure(401, "Invalid Google ID token")
        }
        // An account already linked to this address is preferred, then one registered with it,
        // else a new non-anonymous one named after the part before '@'.
        val account = state.accounts.values.firstOrNull { it.googleSub == email }
            ?: state.accountByEmail(email)
            ?: state.createAccount(email.substringBefore('@')).also {
                it.email = email
                it.anonymous = false
            }
        account.googleSub = email
        return state.issueToken(account)
    }

    private fun resetPassword(c: Call): Boolean {
        val email = c.field("email")
        state.accountByEmail(email) ?: throw Failure(404, "No account has this email")
        state.startReset(email)
        return true
    }

    private fun confirmReset(c: Call): Boolean {
        val email = c.field("email")
        val password = c.field("password")
        if (!state.resetCodeMatches(email, c.field("code"))) throw Failure(400, "Invalid code")
        checkCredentials(email, password)
        state.accountByEmail(email)!!.password = password
        state.finishReset(email)
        return true
    }

    private fun profile(a: Account) = mapOf(
        "email" to a.email, "username" to a.username, "level" to state.level(a), "anonymous" to a.anonymous,
        "photo" to a.photo, "createDate" to a.createDate,
    )

    private fun userProfile(a: Account) = mapOf(
        "level" to state.level(a), "userId" to a.id, "username" to a.username, "anonymous" to a.anonymous,
        "photo" to a.photo, "createDate" to a.createDate,
    )

    private fun publicProfile(c: Call, userId: String): Any {
        c.account()
        val a = state.accounts[userId] ?: throw Failure(404, "No such user")
        val trades = a.closedTrades.filter { !it.tournament }
        val pnls = trades.map { it.pnl }
        val volumes = trades.map { it.volume }
        val wins = pnls.count { it.signum() > 0 }
        val statistics = mapOf(
            "totalPnL" to pnls.fold(BigDecimal.ZERO, BigDecimal::add),
            "profit" to pnls.filter { it.signum() > 0 }.fold(BigDecimal.ZERO, BigDecimal::add),
            "loss" to pnls.filter { it.signum() < 0 }.fold(BigDecimal.ZERO, BigDecimal::add),
            "winningCount" to wins,
            "losingCount" to pnls.count { it.signum() < 0 },
            "largestWinning" to (pnls.maxOrNull()?.max(BigDecimal.ZERO) ?: BigDecimal.ZERO),
            "largestLosing" to (pnls.minOrNull()?.min(BigDecimal.ZERO) ?: BigDecimal.ZERO),
            "maxTradeVolume" to (volumes.maxOrNull() ?: BigDecimal.ZERO),
            "minTradeVolume" to (volumes.minOrNull() ?: BigDecimal.ZERO),
            "avgTradeVolume" to if (volumes.isEmpty()) BigDecimal.ZERO
                else volumes.fold(BigDecimal.ZERO, BigDecimal::add).divide(BigDecimal(volumes.size), 2, RoundingMode.HALF_UP),
            "percentProfitable" to if (trades.isEmpty()) BigDecimal.ZERO
                else BigDecimal(wins * 100).divide(BigDecimal(trades.size), 2, RoundingMode.HALF_UP),
        )
        return mapOf(
            "userProfile" to userProfile(a) - "anonymous",
            "inPositions" to a.inPositions,
            "totalBalanceUSD" to a.balance,
            "freeFundsUSD" to a.balance - a.inPositions,
            "statistics" to statistics,
            "tournamentsWinsCount" to state.tournamentWins(a),
            "items" to a.ownedItems.map { productData(c, item(it)) },
        )
    }

    // ---- notifications ----

    private fun page(c: Call): Pair<Int, Int> {
        val page = c.query("page").toInt()
        val size = c.query("size").toInt()
        if (page < 0 || size <= 0) throw Failure(400, "Invalid page")
        return page to size
    }

    /**
     * Pages count from 0: with 23 entries, page 2 and size 10 give entries 20 to 22 and totalPages
     * 3; a page past the end gives an empty list, since from is clamped to the list size.
     */
    private fun <T> paged(list: List<T>, page: Int, size: Int): Pair<List<T>, Any> {
        val from = minOf(page * size, list.size)
        val pagination = mapOf("page" to page, "size" to size, "total" to list.size,
            "totalPages" to (list.size + size - 1) / size)
        return list.subList(from, minOf(from + size, list.size)) to pagination
    }

    private fun notification(n: StandInState.NotificationEntry) =
        mapOf("id" to n.id, "title" to n.title, "text" to n.text, "sent" to n.sent, "read" to n.read)

    private fun notifications(c: Call): Pair<Any?, Any?> {
        val (page, size) = page(c)
        val (list, pagination) = paged(c.account().notifications, page, size)
        return list.map(::notification) to pagination
    }

    private fun readNotification(c: Call): Any {
        val id = c.query("id")
        val n = c.account().notifications.firstOrNull { it.id == id } ?: throw Failure(404, "No such notification")
        if (n.read == null) n.read = state.now()
        return notification(n)
    }

    /** Local-notification notes: the daily reward reminder, and the end of the joined tournament. */
    private fun notes(a: Account): List<Any> {
        val notes = mutableListOf<Any>()
        if (a.lastRewardClaim != 0L) {
            val next = state.nextRewardDate(a)
            notes += mapOf("id" to "dailyReward", "title" to "notification_daily_reward_title",
                "text" to "notification_daily_reward_text", "noteDate" to next,
                "schedule" to mapOf("days" to (1..3).map { mapOf("day" to it, "noteDate" to next + (it - 1) * StandInState.DAY) }))
        }
        state.tournaments.firstOrNull { it.id == a.tournamentId && state.status(it) == "ACTIVE" }?.let { t ->
            val date = t.endDate - StandInState.DAY / 24
            notes += mapOf("id" to "tournamentEnd", "title" to "notification_tournament_end_title",
                "text" to "notification_tournament_end_text", "noteDate" to date,
                "schedule" to mapOf("days" to listOf(mapOf("day" to 1, "noteDate" to date))))
        }
        return notes
    }

    // ---- achievements ----

    private fun challenge(c: Call, achievement: StandInState.Achievement, a: Account): Any {
        val reached = state.reachedLevel(achievement, a)
        val taken = a.takenLevels[achievement.id] ?: 0
        return mapOf(
            "id" to achievement.id,
            "level" to reached,
            "updateDate" to state.started,
            "rewardTotal" to achievement.rewards.take(reached).fold(BigDecimal.ZERO, BigDecimal::add),
            "rewardAvailable" to (reached > taken),
            "rewardTakenLevel" to taken,
            "progress" to achievement.progress(a),
            "achievement" to mapOf(
                "name" to achievement.name, "description" to achievement.description,
                "imageUrl" to "${c.baseUrl}/images/achievements/${achievement.id}.png",
                "levels" to achievement.thresholds.size,
                "rewards" to achievement.thresholds.indices.map {
                    mapOf("level" to it + 1, "reward" to achievement.rewards[it], "levelUpThreshold" to achievement.thresholds[it])
                },
            ),
        )
    }

    private fun achievements(c: Call): Pair<Any?, Any?> {
        val (page, size) = page(c)
        val a = c.account()
        val (list, pagination) = paged(state.achievements, page, size)
        return list.map { challenge(c, it, a) } to pagination
    }

    private fun grab(c: Call): Any {
        val a = c.account()
        val achievement = state.achievements.firstOrNull { it.id == c.field("id") } ?: throw Failure(404, "No such challenge")
        val reached = state.reachedLevel(achievement, a)
        val taken = a.takenLevels[achievement.id] ?: 0
        if (reached <= taken) throw Failure(409, "No reward to take")
        val reward = achievement.rewards.subList(taken, reached).fold(BigDecimal.ZERO, BigDecimal::add)
        state.credit(a, reward, "CHALLENGE_REWARD")
        a.takenLevels[achievement.id] = reached
        state.notify(a, "Challenge reward", "${achievement.name}: ${state.money(reward)} added to your balance.")
        return challenge(c, achievement, a)
    }

    // ---- shop ----

    private fun item(code: String) = state.items.first { it.code == code }

    private fun productData(c: Call, item: StandInState.Item) = mapOf(
        "code" to item.code, "name" to item.name, "imageUrl" to "${c.baseUrl}/images/items/${item.code}.png",
        "price" to item.price,
        "category" to mapOf("name" to item.category, "imageUrl" to "${c.baseUrl}/images/categories/${item.category}.png"),
        "tag" to mapOf("name" to item.tag, "imageUrl" to "${c.baseUrl}/images/tags/${item.tag}.png"),
    )

    private fun product(c: Call, item: StandInState.Item, owned: Boolean) = mapOf("item" to productData(c, item), "owned" to owned)

    private fun buy(c: Call): Any {
        val a = c.account()
        val item = state.items.firstOrNull { it.code == c.query("itemCode") } ?: throw Failure(404, "No such item")
        if (item.code in a.ownedItems) throw Failure(409, "You already own ${item.name}")
        if (state.freeFunds(a) < item.price) throw Failure(400, "Not enough funds")
        state.credit(a, item.price.negate(), "SHOPPING")
        a.ownedItems += item.code
        state.notify(a, "Purchase", "You bought ${item.name} for ${state.money(item.price)}.")
        return product(c, item, true)
    }

    // ---- ratings ----

    private fun userRating(a: Account, rank: Int, tournament: Boolean): Any {
        val trades = a.closedTrades.filter { it.tournament == tournament }
        return mapOf(
            "profile" to userProfile(a),
            "rating" to rank,
            "winningCount" to trades.count { it.pnl.signum() > 0 },
            "losingCount" to trades.count { it.pnl.signum() < 0 },
            "balance" to if (tournament) a.tournamentBalance else a.balance,
        )
    }

    private fun ranking(tournament: Boolean): List<Account> =
        if (tournament) state.activeTournament()?.let { state.tournamentRanking(it) } ?: emptyList()
        else state.accounts.values.sortedByDescending { it.balance }

    private fun ratingList(c: Call): Any {
        c.account()
        val (page, size) = page(c)
        val tournament = c.query("isTournament").toBoolean()
        val ranking = ranking(tournament)
        val (list, pagination) = paged(ranking, page, size)
        // Ranks continue across pages: page 1 with size 20 starts at rank 21.
        return mapOf(
            "userRatingInfo" to list.mapIndexed { i, a -> userRating(a, page * size + i + 1, tournament) },
            "totalPages" to (pagination as Map<*, *>)["totalPages"],
            "totalElements" to ranking.size,
        )
    }

    private fun score(c: Call): Int {
        val a = c.account()
        // An account missing from the ranking, such as one outside the active tournament, gets
        // indexOfFirst -1 and so score 0.
        return ranking(c.query("isTournament").toBoolean()).indexOfFirst { it.id == a.id } + 1
    }

    // ---- daily rewards ----

    private fun dailyRewards(a: Account) = mapOf(
        "rewardChainDay" to a.rewardChainDay,
        "adBonusApplied" to a.adBonusApplied,
        "nextRewardDate" to state.nextRewardDate(a),
        "rewards" to state.dailyRewards.mapIndexed { i, (value, adBonus) -> mapOf("day" to i + 1, "value" to value, "adBonus" to adBonus) },
    )

    private fun claimDailyReward(a: Account): Any {
        val now = state.now()
        if (now < state.nextRewardDate(a)) throw Failure(409, "The next reward is not available yet")
        // Missing a day starts the chain again; after day 7 it starts over.
        val inChain = a.lastRewardClaim != 0L && now <= a.lastRewardClaim + 2 * StandInState.DAY
        // Within the chain day 3 becomes 4 and the last day wraps to 1 (size % size + 1); the
        // first claim, or one after a longer gap, gives day 1.
        a.rewardChainDay = if (inChain) a.rewardChainDay % state.dailyRewards.size + 1 else 1
        a.lastRewardClaim = now
        a.adBonusApplied = false
        val value = state.dailyRewards[a.rewardChainDay - 1].first
        state.credit(a, value, "DAILY_REWARD")
        state.notify(a, "Daily reward", "Day ${a.rewardChainDay}: ${state.money(value)} added to your balance.")
        return dailyRewards(a)
    }

    private fun claimAdBonus(a: Account): Any {
        if (a.rewardChainDay == 0 || a.adBonusApplied) throw Failure(409, "No bonus to take")
        state.credit(a, state.dailyRewards[a.rewardChainDay - 1].second, "DAILY_REWARD_AD")
        a.adBonusApplied = true
        return dailyRewards(a)
    }

    // ---- auction ----

    private fun auction(c: Call): Any {
        val auction = state.currentAuction()
        return mapOf("id" to auction.id, "item" to productData(c, auction.item), "willEnd" to auction.willEnd,
            "nextBidValue" to auction.nextBidValue)
    }

    /** A bid below the next bid value is refused (false); the leader's bid is held until outbid. */
    private fun bid(c: Call): Boolean {
        val a = c.account()
        val auction = state.currentAuction()
        if (auction.id != c.query("id")) throw Failure(409, "This auction is over")
        val value = c.query("nextBidValue").toBigDecimal()
        if (value < auction.nextBidValue) return false
        if (state.freeFunds(a) < value) throw Failure(400, "Not enough funds")
        // The previous leader gets the held bid back before the new one is taken; an account
        // outbidding itself is refunded and charged again but not notified.
        auction.leaderId?.let { state.accounts[it] }?.let {
            state.credit(it, auction.leaderBid, "AUCTION_BID_RETURN")
            if (it !== a) state.notify(it, "Outbid", "Your bid for ${auction.item.name} was outbid.")
        }
        state.credit(a, value.negate(), "AUCTION_BID")
        a.bidsPlaced++
        auction.leaderId = a.id
        auction.leaderBid = value
        // The next minimum is 10% over this bid, rounded up to a whole number: a bid of 105 sets
        // it to 115.5, then 116.
        auction.nextBidValue = value.multiply(BigDecimal("1.1")).setScale(0, RoundingMode.UP)
        return true
    }

    // ---- tournaments ----

    private fun tournament(t: StandInState.Tournament, a: Account) = mapOf(
        "id" to t.id, "startDate" to t.startDate, "endDate" to t.endDate, "participationStatus" to state.status(t),
        "participantCount" to t.participants.size, "participant" to (a.id in t.participants), "startBalance" to t.startBalance,
    )

    private fun participate(c: Call, tournamentId: String): Any {
        val a = c.account()
        val t = state.tournaments.firstOrNull { it.id == tournamentId } ?: throw Failure(404, "No such tournament")
        if (state.status(t) != "ACTIVE") throw Failure(409, "This tournament is closed")
        if (a.id !in t.participants) {
            t.participants += a.id
            a.tournamentId = t.id
            // The tournament balance is zeroed before credit adds the start balance, so joining a
            // later tournament starts from startBalance, not on top of the old one.
            a.tournamentBalance = BigDecimal.ZERO
            state.credit(a, t.startBalance, "TOURNAMENT_START_REWARD", tournament = true)
            a.tournamentInPositions = BigDecimal.ZERO
            // Any token from an earlier tournament is dropped before the new one is registered to
            // this account.
            a.tournamentToken?.let { state.dropToken(it) }
            a.tournamentToken = state.newToken().also { state.registerToken(it, a) }
            state.notify(a, "Tournament", "You joined the tournament with ${state.money(t.startBalance)}.")
        }
        return mapOf("id" to "p${a.id}", "tournamentId" to t.id, "userId" to a.id, "username" to a.username,
            "avatar" to a.photo, "balance" to a.tournamentBalance, "dealCount" to a.closedTrades.count { it.tournament })
    }

    private fun tournamentToken(a: Account): String {
        val joined = state.tournaments.firstOrNull { it.id == a.tournamentId && state.status(it) == "ACTIVE" }
        if (joined == null || a.tournamentToken == null) throw Failure(404, "Join a tournament first")
        return a.tournamentToken!!
    }

    // ---- lucky spin ----

    private fun category(c: Call, category: StandInState.SpinCategory) = mapOf(
        "name" to category.name, "imageUrl" to "${c.baseUrl}/images/tags/${category.name}.png", "chance" to category.chance,
    )

    /** Draws a category by its chance, then one of its items, which the account then owns. */
    private fun spin(c: Call): Any {
        val a = c.account()
        val free = c.body.get("free")?.asBoolean ?: false
        val reSpin = c.body.get("reSpin")?.asBoolean ?: false
        if (!free && !reSpin) {
            if (state.freeFunds(a) < StandInState.SPIN_PRICE) throw Failure(400, "Not enough funds")
            state.credit(a, StandInState.SPIN_PRICE.negate(), "LUCKY_SPIN_TRY")
        }
        var draw = BigDecimal(state.randomFraction() * 100)
        // Chances are read as percentages taken in list order: a draw of 37.2 with chances 30, 50,
        // 20 passes the first (7.2 left) and lands in the second; if they sum below 100, the
        // remainder falls to the last category.
        val category = state.spinCategories.firstOrNull { draw -= it.chance; draw.signum() < 0 } ?: state.spinCategories.last()
        val candidates = state.items.filter { it.tag == category.name }
        // coerceAtMost keeps the index below candidates.size even if the fraction reaches 1.
        val item = candidates[(state.randomFraction() * candidates.size).toInt().coerceAtMost(candidates.size - 1)]
        a.ownedItems += item.code
        val data = productData(c, item)
        return mapOf("category" to category(c, category), "item" to data - "category")
    }

    // ---- slots ----

    private fun slotReward(c: Call, reward: StandInState.SlotReward) = mapOf(
        "id" to reward.id, "name" to "$%,d".format(reward.amount.toInt()), "imageUrl" to "${c.baseUrl}/images/slots/${reward.id}.png",
        "imagePath" to "slots/${reward.id}.png", "type" to reward.type, "odds" to reward.odds, "money" to true,
    )

    /** A free spin costs nothing, a half spin half the price and pays half the prize; the reward is drawn by its odds. */
    private fun spinSlots(c: Call): Any {
        val a = c.account()
        val free = c.body.get("free")?.asBoolean ?: false
        val half = c.body.get("half")?.asBoolean ?: false
        val share = if (half) BigDecimal("0.5") else BigDecimal.ONE
        if (!free) {
            val price = StandInState.SLOT_PRICE * share
            if (state.freeFunds(a) < price) throw Failure(400, "Not enough funds")
            state.credit(a, price.negate(), "LUCKY_SPIN_TRY")
        }
        var draw = BigDecimal(state.randomFraction())
        // Odds are fractions of 1 taken in list order, as with the lucky spin's chances; any
        // remainder above their sum goes to the last reward.
        val reward = state.slotRewards.firstOrNull { draw -= it.odds; draw.signum() < 0 } ?: state.slotRewards.last()
        state.credit(a, reward.amount * share, "ITEM_REWARD")
        return slotReward(c, reward)
    }
}
