// Stand-in for the app's backend: the in-memory state of the one stand-in
// server, shared by its REST part (RestApi, ArticlesApi) and its trading-socket part. Accounts, their
// tokens and wallets, mailed codes, notifications, daily rewards, shop, auction, spins, achievements
// and tournaments live here; every answer is computed from it. Lock: synchronized(state).
package standin

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

class StandInState(private val clock: () -> Long = System::currentTimeMillis) {

    companion object {
        val START_BALANCE = BigDecimal("10000")
        val AD_REWARD = BigDecimal("300")
        // The price the lucky-spin screen shows and checks the balance against.
        val SPIN_PRICE = BigDecimal("5000")
        // The price of a slots spin: the app's remote config "slotsMinBalance" says the same.
        val SLOT_PRICE = BigDecimal("1000")
        val DAY = TimeUnit.DAYS.toMillis(1)
    }

    class ClosedTrade(val pnl: BigDecimal, val volume: BigDecimal, val tournament: Boolean)

    /** A money move outside trading (type: a feature.cfd.models.RewardType name; amount < 0 = spent). */
    class Reward(val time: Long, val amount: BigDecimal, val type: String, val tournament: Boolean)

    class NotificationEntry(val id: String, val title: String, val text: String, val sent: Long) {
        var read: Long? = null
    }

    class Account(val id: String, val createDate: Long, var username: String, var token: String) {
        var email: String? = null
        var password: String? = null
        var anonymous = true
        var googleSub: String? = null
        var photo = ""
        var locale = "en"
        var pushToken: String? = null
        var balance: BigDecimal = BigDecimal.ZERO
        var tournamentId: String? = null
        var tournamentToken: String? = null
        var tournamentBalance: BigDecimal = BigDecimal.ZERO
        // Margin held by open positions, kept by the socket part.
        var inPositions: BigDecimal = BigDecimal.ZERO
        var tournamentInPositions: BigDecimal = BigDecimal.ZERO
        val notifications = mutableListOf<NotificationEntry>()
        val ownedItems = linkedSetOf<String>()
        var rewardChainDay = 0
        var lastRewardClaim = 0L
        var adBonusApplied = false
        var bidsPlaced = 0
        val takenLevels = mutableMapOf<String, Int>()
        val closedTrades = mutableListOf<ClosedTrade>()
        val rewards = mutableListOf<Reward>()
    }

    class Item(val code: String, val name: String, val price: BigDecimal, val category: String, val tag: String)

    /** chance: in percent, as the legend shows it; the chances of all categories add up to 100. */
    class SpinCategory(val name: String, val chance: BigDecimal)

    class Tournament(val id: String, val startDate: Long, val endDate: Long, val startBalance: BigDecimal) {
        val participants = linkedSetOf<String>()
    }

    class Auction(val id: String, val item: Item, val willEnd: Long, var nextBidValue: BigDecimal) {
        var leaderId: String? = null
        var leaderBid: BigDecimal = BigDecimal.ZERO
    }

    class Achievement(val id: String, val name: String, val description: String,
                      val thresholds: List<Int>, val rewards: List<BigDecimal>, val progress: (Account) -> Int)

    private val random = SecureRandom()
    private var nextId = 1
    val started = clock()

    val accounts = linkedMapOf<String, Account>()
    // token -> account id; tournament tokens are in the same map
    private val tokens = hashMapOf<String, String>()
    // email -> (code, username, password) of a sign-up that waits for its code
    private val pendingSignUps = hashMapOf<String, Triple<String, String, String>>()
    private val mailedCodes = hashMapOf<String, String>()
    private val resetCodes = hashMapOf<String, String>()

    val items = listOf(
        Item("hat_cap", "Trader cap", BigDecimal("500"), "Clothes", "Common"),
        Item("tshirt_bull", "Bull T-shirt", BigDecimal("900"), "Clothes", "Common"),
        Item("watch_gold", "Gold watch", BigDecimal("5000"), "Accessories", "Rare"),
        Item("glasses_dark", "Dark glasses", BigDecimal("1200"), "Accessories", "Common"),
        Item("car_sport", "Sports car", BigDecimal("25000"), "Vehicles", "Epic"),
        Item("yacht", "Yacht", BigDecimal("90000"), "Vehicles", "Legendary"),
        Item("desk_pro", "Pro trading desk", BigDecimal("3000"), "Office", "Rare"),
        Item("monitor_wide", "Wide monitor", BigDecimal("1500"), "Office", "Common"),
    )

    val spinCategories = listOf(
        SpinCategory("Common", BigDecimal("60")),
        SpinCategory("Rare", BigDecimal("30")),
        SpinCategory("Epic", BigDecimal("9")),
        SpinCategory("Legendary", BigDecimal("1")),
    )

    /** A slots reward: odds as a fraction (all add up to 1), amount paid to the balance. */
    class SlotReward(val id: String, val type: String, val odds: BigDecimal, val amount: BigDecimal)

    val slotRewards = listOf(
        SlotReward("coin_s", "MONEY_COIN_S", BigDecimal("0.45"), BigDecimal("100")),
        SlotReward("coin_m", "MONEY_COIN_M", BigDecimal("0.25"), BigDecimal("500")),
        SlotReward("coin_l", "MONEY_COIN_L", BigDecimal("0.15"), BigDecimal("1000")),
        SlotReward("bag_s", "MONEY_BAG_S", BigDecimal("0.09"), BigDecimal("2000")),
        SlotReward("bag_m", "MONEY_BAG_M", BigDecimal("0.05"), BigDecimal("5000")),
        SlotReward("bag_l", "MONEY_BAG_L", BigDecimal("0.01"), BigDecimal("10000")),
    )

    val dailyRewards: List<Pair<BigDecimal, BigDecimal>> =
        (1..7).map { day -> BigDecimal(100 * day) to BigDecimal(100 * day) }

    val achievements = listOf(
        Achievement("trader", "Trader", "Close trades", listOf(1, 10, 50),
            listOf(BigDecimal("100"), BigDecimal("500"), BigDecimal("2000"))) { it.closedTrades.size },
        Achievement("streak", "Daily streak", "Claim the daily reward days in a row", listOf(3, 7),
            listOf(BigDecimal("300"), BigDecimal("1000"))) { it.rewardChainDay },
        Achievement("collector", "Collector", "Own shop items", listOf(1, 3, 6),
            listOf(BigDecimal("200"), BigDecimal("600"), BigDecimal("1500"))) { it.ownedItems.size },
        Achievement("bidder", "Bidder", "Place auction bids", listOf(1, 5),
            listOf(BigDecimal("100"), BigDecimal("400"))) { it.bidsPlaced },
    )

    // One tournament that ended before the server started and one running for a week.
    val tournaments = listOf(
        Tournament("t1", started - 8 * DAY, started - DAY, BigDecimal("10000")),
        Tournament("t2", started - DAY, started + 6 * DAY, BigDecimal("10000")),
    )

    var auction = newAuction(0)

    fun now() = clock()

    private fun newId(prefix: String) = prefix + (nextId++)

    fun newToken(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun newCode(): String = "%06d".format(random.nextInt(1_000_000))

    // ---- accounts and tokens ----

    fun createAccount(username: String? = null): Account {
        val id = newId("u")
        val account = Account(id, now(), username ?: "Trader ${id.drop(1)}", newToken())
        accounts[id] = account
        tokens[account.token] = id
        credit(account, START_BALANCE, "CREATE_ACCOUNT_REWARD")
        notify(account, "Welcome", "Your trading account is open with ${money(account.balance)} of virtual money.")
        return account
    }

    fun accountByToken(token: String?): Account? = token?.let { tokens[it] }?.let { accounts[it] }

    fun isTournamentToken(token: String?): Boolean = accountByToken(token)?.tournamentToken == token && token != null

    fun accountByEmail(email: String): Account? =
        accounts.values.firstOrNull { !it.anonymous && it.email.equals(email, ignoreCase = true) }

    /** Issues a fresh session token for the account; older tokens stay valid until logout. */
    fun issueToken(account: Account): String {
        account.token = newToken()
        tokens[account.token] = account.id
        return account.token
    }

    fun registerToken(token: String, account: Account) {
        tokens[token] = account.id
    }

    fun dropToken(token: String) {
        tokens.remove(token)
    }

    fun deleteAccount(account: Account) {
        accounts.remove(account.id)
        tokens.values.removeAll { it == account.id }
        tournaments.forEach { it.participants.remove(account.id) }
    }

    /** The wallet the token trades with: the tournament wallet for a tournament token. */
    fun wallet(token: String?): BigDecimal? {
        val account = accountByToken(token) ?: return null
        return if (isTournamentToken(token)) account.tournamentBalance else account.balance
    }

    fun adjustWallet(token: String?, delta: BigDecimal, type: String) {
        val account = accountByToken(token) ?: return
        credit(account, delta, type, isTournamentToken(token))
    }

    /** Moves money into (or, negative, out of) a wallet and records the move in Account.rewards. */
    fun credit(account: Account, amount: BigDecimal, type: String, tournament: Boolean = false) {
        if (tournament) account.tournamentBalance += amount else account.balance += amount
        account.rewards += Reward(now(), amount, type, tournament)
    }

    /** What the main wallet can spend: the balance less the margin its positions hold. */
    fun freeFunds(account: Account): BigDecimal = account.balance - account.inPositions

    /** The socket part reports each closed position here (statistics, ratings, achievements). */
    fun recordClosedTrade(token: String?, pnl: BigDecimal, volume: BigDecimal) {
        val account = accountByToken(token) ?: return
        account.closedTrades += ClosedTrade(pnl, volume, isTournamentToken(token))
    }

    // ---- mailed codes ----

    fun startSignUp(email: String, username: String, password: String): String {
        val code = newCode()
        pendingSignUps[email.lowercase()] = Triple(code, username, password)
        mailedCodes[email.lowercase()] = code
        return code
    }

    fun pendingSignUp(email: String, code: String): Triple<String, String, String>? =
        pendingSignUps[email.lowercase()]?.takeIf { it.first == code }

    fun finishSignUp(email: String) {
        pendingSignUps.remove(email.lowercase())
    }

    fun startReset(email: String): String {
        val code = newCode()
        resetCodes[email.lowercase()] = code
        mailedCodes[email.lowercase()] = code
        return code
    }

    fun resetCodeMatches(email: String, code: String) = resetCodes[email.lowercase()] == code

    fun finishReset(email: String) {
        resetCodes.remove(email.lowercase())
    }

    /** The last code "mailed" to the address (sign-up or password reset); no mail leaves the machine. */
    @Synchronized
    fun mailedCode(email: String): String? = mailedCodes[email.lowercase()]

    // ---- notifications ----

    fun notify(account: Account, title: String, text: String) {
        account.notifications.add(0, NotificationEntry(newId("n"), title, text, now()))
    }

    // ---- daily rewards ----

    fun nextRewardDate(account: Account): Long =
        if (account.lastRewardClaim == 0L) 0L else account.lastRewardClaim + DAY

    // ---- achievements ----

    fun reachedLevel(achievement: Achievement, account: Account): Int =
        achievement.thresholds.count { achievement.progress(account) >= it }

    fun level(account: Account): Int = 1 + account.takenLevels.values.sum()

    // ---- auction ----

    private fun newAuction(index: Int): Auction {
        val item = items[(index + 2) % items.size]
        return Auction("a${index + 1}", item, now() + TimeUnit.HOURS.toMillis(1),
            item.price.divide(BigDecimal(10), 0, RoundingMode.UP))
    }

    /** Closes the auction when its time is over: the leader gets the item; the next lot starts. */
    fun currentAuction(): Auction {
        if (auction.willEnd <= now()) {
            auction.leaderId?.let { accounts[it] }?.let {
                it.ownedItems += auction.item.code
                notify(it, "Auction won", "You won ${auction.item.name} for ${money(auction.leaderBid)}.")
            }
            auction = newAuction(auction.id.drop(1).toInt())
        }
        return auction
    }

    // ---- tournaments ----

    fun status(tournament: Tournament) = if (tournament.endDate > now()) "ACTIVE" else "CLOSED"

    fun activeTournament(): Tournament? = tournaments.firstOrNull { status(it) == "ACTIVE" }

    fun lastClosedTournament(): Tournament? = tournaments.filter { status(it) == "CLOSED" }.maxByOrNull { it.endDate }

    fun tournamentRanking(tournament: Tournament): List<Account> =
        tournament.participants.mapNotNull { accounts[it] }.sortedByDescending { it.tournamentBalance }

    fun tournamentWins(account: Account): Int =
        tournaments.count { status(it) == "CLOSED" && tournamentRanking(it).firstOrNull()?.id == account.id }

    fun money(value: BigDecimal) = "$" + value.setScale(2, RoundingMode.HALF_UP).toPlainString()

    fun randomFraction(): Double = random.nextDouble()
}
