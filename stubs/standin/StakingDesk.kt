// Stand-in for the trading server's staking and trader tiers (the app side is
// interactor.StakingRepository over app.cfd.CfdTradingClient). TradingSocketRoute hands it the
// staking and tier commands of the socket (CfdCommandType 41 to 48): the pools below, each account's
// deposits, the staking rating, the tiers by balance. The money moves on the account's main wallet
// (StandInState.credit). A deposit is due depositTerm minutes after it is made; then, unless it was
// made with protection, it is hacked with the pool's burn chance and must be protected before it can
// be collected. TradingSocketRoute pushes TRADER_TIER_UPDATE (49) when a balance crosses a tier.
// Every method runs under synchronized(state).
package standin

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import standin.StandInState.Account

class StakingDesk(private val state: StandInState) {

    companion object {
        const val STAKING_POOLS = 41; const val STAKING_POOL_BALANCES = 42; const val STAKING_INVEST = 43
        const val STAKING_DEPOSITS = 44; const val STAKING_COLLECT = 45; const val STAKING_PROTECT = 46
        const val STAKING_RATING = 47; const val TRADER_TIERS = 48; const val TRADER_TIER_UPDATE = 49
        val COMMANDS = STAKING_POOLS..TRADER_TIERS
    }

    /** A refusal of a command, with the code and message of the ERROR frame. */
    class Refusal(val code: Int, message: String) : Exception(message)

    class Pool(
        val id: String, val name: String, val description: String, val coin: String, val coinName: String,
        val level: String, val roi: BigDecimal, val burnChance: BigDecimal, val depositTerm: Int,
        val poolSize: BigDecimal, val adsToInvest: Int, val adsToInvestWithProtection: Int,
    ) {
        var invested: BigDecimal = BigDecimal.ZERO
    }

    class Deposit(val id: String, val accountId: String, val pool: Pool, val amount: BigDecimal, val withShield: Boolean,
                  val createDate: Long, var nextCollectTime: Long) {
        /** Drawn once the deposit is due: whether it was hacked. */
        var hacked: Boolean? = null
        var protected = false
        var updateDate = createDate
    }

    class Tier(val tier: Int, val name: String, val balanceFrom: BigDecimal, val balanceTo: BigDecimal?)

    /** What an account did in staking: collected sums and profits, deposits made. */
    private class Record {
        var claimed: BigDecimal = BigDecimal.ZERO
        var earned: BigDecimal = BigDecimal.ZERO
        var made = 0
    }

    val pools = listOf(
        Pool("pool-btc", "Bitcoin Vault", "A steady pool", "BTC", "Bitcoin", "LOW", BigDecimal("5"), BigDecimal("0"), 1,
            BigDecimal("100000"), 0, 1),
        Pool("pool-eth", "Ether Growth", "More return, some risk", "ETH", "Ethereum", "MEDIUM", BigDecimal("12"),
            BigDecimal("25"), 5, BigDecimal("50000"), 1, 2),
        Pool("pool-doge", "Doge Rocket", "High return, high risk", "DOGE", "Dogecoin", "HIGH", BigDecimal("40"),
            BigDecimal("60"), 10, BigDecimal("20000"), 1, 3),
    )

    val tiers = listOf(
        Tier(1, "Novice", BigDecimal.ZERO, BigDecimal("5000")),
        Tier(2, "Trader", BigDecimal("5000"), BigDecimal("15000")),
        Tier(3, "Pro", BigDecimal("15000"), BigDecimal("50000")),
        Tier(4, "Whale", BigDecimal("50000"), null),
    )

    private val deposits = mutableListOf<Deposit>()
    private val records = hashMapOf<String, Record>()
    private val lastTiers = hashMapOf<String, Int>()
    private val random = SecureRandom()
    private var nextId = 1

    /** The account's deposits not collected yet (tests move their due time). */
    fun depositsOf(account: Account): List<Deposit> = deposits.filter { it.accountId == account.id }

    fun answer(type: Int, account: Account, p: JsonObject, now: Long): Any = when (type) {
        STAKING_POOLS -> mapOf("pools" to pools.map(::pool))
        STAKING_POOL_BALANCES -> {
            val ids = p.get("poolIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }
            mapOf("pools" to pools.filter { ids == null || it.id in ids }.map { mapOf("id" to it.id, "invested" to it.invested) })
        }
        STAKING_INVEST -> mapOf("deposit" to deposit(invest(account, p, now), now))
        STAKING_DEPOSITS -> portfolio(account, p, now)
        STAKING_COLLECT -> mapOf("deposit" to collect(account, p, now))
        STAKING_PROTECT -> {
            val d = own(account, p.text("depositId"))
            if (status(d, now) != "NEED_TO_PROTECT") throw Refusal(409, "The deposit is not hacked")
            d.protected = true
            d.updateDate = now
            mapOf("deposit" to deposit(d, now))
        }
        STAKING_RATING -> rating(p)
        TRADER_TIERS -> mapOf("tiers" to tiers.map(::tier), "currentTier" to tierOf(account).tier)
        else -> throw Refusal(400, "Unsupported command $type")
    }

    /**
     * The accounts whose main balance is in another tier than at the last look, with the tier-update
     * payload; the first look at an account only notes its tier.
     */
    fun tierUpdates(accounts: Collection<Account>): Map<String, Any> {
        val updates = linkedMapOf<String, Any>()
        for (account in accounts) {
            val current = tierOf(account)
            val last = lastTiers.put(account.id, current.tier)
            if (last != null && last != current.tier) {
                updates[account.id] = mapOf("currentTier" to tier(current),
                    "nextTier" to tiers.firstOrNull { it.tier == current.tier + 1 }?.let(::tier))
            }
        }
        return updates
    }

    private fun tierOf(account: Account): Tier =
        tiers.last { account.balance >= it.balanceFrom }

    private fun JsonObject.text(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun own(account: Account, id: String?): Deposit =
        deposits.firstOrNull { it.id == id && it.accountId == account.id } ?: throw Refusal(404, "No deposit $id")

    private fun invest(account: Account, p: JsonObject, now: Long): Deposit {
        val pool = pools.firstOrNull { it.id == p.text("poolId") } ?: throw Refusal(404, "No such pool")
        val amount = p.get("amount")?.takeUnless { it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO
        if (amount.signum() <= 0) throw Refusal(400, "The amount must be above zero")
        if (amount > state.freeFunds(account)) throw Refusal(402, "Not enough free balance")
        if (pool.invested + amount > pool.poolSize) throw Refusal(409, "The pool is full")
        state.credit(account, amount.negate(), "STAKING_INVEST")
        pool.invested += amount
        records.getOrPut(account.id, ::Record).made++
        val d = Deposit("deposit-${nextId++}", account.id, pool, amount, p.get("withShield")?.asBoolean == true, now,
            now + TimeUnit.MINUTES.toMillis(pool.depositTerm.toLong()))
        deposits += d
        return d
    }

    private fun profit(d: Deposit): BigDecimal =
        d.amount.multiply(d.pool.roi).divide(BigDecimal(100), 2, RoundingMode.HALF_UP)

    /** Pays a due deposit: its sum and its profit, times multiplier (2 after the ad). */
    private fun collect(account: Account, p: JsonObject, now: Long): Map<String, Any?> {
        val d = own(account, p.text("depositId"))
        if (status(d, now) != "READY_FOR_COLLECT") throw Refusal(409, "The deposit cannot be collected yet")
        val multiplier = p.get("multiplier")?.asInt ?: 1
        if (multiplier !in 1..2) throw Refusal(400, "Unknown multiplier $multiplier")
        val profit = profit(d).multiply(BigDecimal(multiplier))
        val total = d.amount + profit
        state.credit(account, total, "STAKING_REWARD")
        d.pool.invested -= d.amount
        deposits -= d
        val record = records.getOrPut(account.id, ::Record)
        record.claimed += total
        record.earned += profit
        d.updateDate = now
        return deposit(d, now) + mapOf("total" to total, "profit" to profit)
    }

    private fun status(d: Deposit, now: Long): String {
        if (now < d.nextCollectTime) return "PENDING"
        val hacked = d.hacked ?: (!d.withShield && random.nextInt(100) < d.pool.burnChance.toInt()).also { d.hacked = it }
        return if (hacked && !d.protected) "NEED_TO_PROTECT" else "READY_FOR_COLLECT"
    }

    private fun portfolio(account: Account, p: JsonObject, now: Long): Map<String, Any?> {
        val order = listOf("NEED_TO_PROTECT", "READY_FOR_COLLECT", "PENDING")
        val own = depositsOf(account).sortedWith(compareBy<Deposit> { order.indexOf(status(it, now)) }.thenByDescending { it.createDate })
        val size = (p.get("size")?.asInt ?: 20).coerceAtLeast(1)
        val page = p.get("page")?.asInt ?: 0
        val record = records[account.id] ?: Record()
        return mapOf(
            "summary" to mapOf("claimed" to record.claimed, "earned" to record.earned, "invested" to record.made,
                "remaining" to own.size),
            "deposits" to own.drop(page * size).take(size).map { deposit(it, now) },
            "page" to page, "totalPages" to (own.size + size - 1) / size,
        )
    }

    /** The stakers by the profit they collected (UserRating: the profit is the balance). */
    private fun rating(p: JsonObject): Map<String, Any> {
        val size = (p.get("size")?.asInt ?: 20).coerceAtLeast(1)
        val page = p.get("page")?.asInt ?: 0
        val ranking = records.entries.mapNotNull { (id, record) -> state.accounts[id]?.let { it to record } }
            .sortedByDescending { it.second.earned }
        return mapOf(
            "userRatingInfo" to ranking.drop(page * size).take(size).mapIndexed { index, (a, record) ->
                mapOf("profile" to mapOf("level" to state.level(a), "userId" to a.id, "username" to a.username,
                    "anonymous" to a.anonymous, "photo" to a.photo, "createDate" to a.createDate),
                    "rating" to page * size + index + 1, "winningCount" to record.made, "losingCount" to 0,
                    "balance" to record.earned)
            },
            "totalPages" to (ranking.size + size - 1) / size, "totalElements" to ranking.size,
        )
    }

    private fun pool(pool: Pool) = mapOf("id" to pool.id, "name" to pool.name, "description" to pool.description,
        "symbol" to pool.coin, "symbolDescription" to pool.coinName, "level" to pool.level, "roi" to pool.roi,
        "burnChance" to pool.burnChance, "depositTerm" to pool.depositTerm, "poolSize" to pool.poolSize,
        "createDate" to state.started, "updateDate" to state.started, "active" to true,
        "investedAdsCount" to pool.adsToInvest, "investedShieldAdsCount" to pool.adsToInvestWithProtection,
        "invested" to pool.invested)

    private fun deposit(d: Deposit, now: Long): Map<String, Any?> {
        val status = status(d, now)
        val profit = profit(d)
        return mapOf("id" to d.id, "withShield" to d.withShield, "nextCollectTime" to d.nextCollectTime,
            "invested" to d.pool.invested, "userInvested" to d.amount, "name" to d.pool.name, "symbol" to d.pool.coin,
            "symbolDescription" to d.pool.coinName, "level" to d.pool.level, "roi" to d.pool.roi, "poolId" to d.pool.id,
            "status" to status, "depositTerm" to d.pool.depositTerm, "createDate" to d.createDate,
            "updateDate" to d.updateDate, "total" to d.amount + profit, "profit" to profit,
            "fine" to if (status == "NEED_TO_PROTECT") d.amount else null)
    }

    private fun tier(tier: Tier) = mapOf("tier" to tier.tier, "name" to tier.name,
        "imagePath" to "tiers/${tier.name.lowercase()}.png", "balanceFrom" to tier.balanceFrom, "balanceTo" to tier.balanceTo)
}
