package interactor

import app.cfd.CfdTradingClient
import app.model2.UserRatingPage
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdCommandType
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdErrorMessage
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingDepositResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingPoolBalancesRequest
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingPoolBalancesResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingPoolsResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingPortfolio
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingPortfolioResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdStakingRatingResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTraderTierUpdate
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTraderTierUpdateResponse
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTraderTiers
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdTraderTiersResponse
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import com.soldetra.cryptotradingacademy.models.StakingPool
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID

/**
 * Staking and the trader tiers over the main account's trading socket (CfdCommandType 41 to 49).
 * Each request waits for the reply that carries its requestId; an ERROR frame for it fails the
 * request with the server's message.
 */
class StakingRepository(private val client: CfdTradingClient) {

    /**
     * The pools as last loaded; loadPoolBalances puts the pools' invested sums into them and sends
     * them again.
     */
    val pools: BehaviorSubject<List<StakingPool>> = BehaviorSubject.create()

    /** The server's pushes of the account's new trader tier. */
    val tierUpdates: Observable<CfdTraderTierUpdate>
        get() = client.observeStaking().ofType(CfdTraderTierUpdateResponse::class.java).map { it.payload }

    fun connect() = client.connect()

    /** Closes the socket unless another screen still listens to it. */
    fun disconnect() = client.stopStreaming()

    fun loadPools(): Completable =
        request(CfdCommandType.STAKING_POOLS, null, CfdStakingPoolsResponse::class.java)
            .doOnSuccess { pools.onNext(it.payload.pools) }
            .ignoreElement()

    fun loadPoolBalances(): Completable {
        val loaded = pools.value.orEmpty()
        return request(CfdCommandType.STAKING_POOL_BALANCES, CfdStakingPoolBalancesRequest(loaded.map { it.id }),
            CfdStakingPoolBalancesResponse::class.java)
            .doOnSuccess { reply ->
                val invested = reply.payload.poolBalances.associate { it.id to it.investedAmount }
                loaded.forEach { pool -> invested[pool.id]?.let { pool.investedAmount = it } }
                pools.onNext(loaded)
            }
            .ignoreElement()
    }

    fun invest(poolId: String, amount: BigDecimal, withProtection: Boolean): Single<StakingDeposit> =
        request(CfdCommandType.STAKING_INVEST, mapOf("poolId" to poolId, "amount" to amount, "withShield" to withProtection),
            CfdStakingDepositResponse::class.java).map { it.payload.deposit }

    /** One page (from 0) of the account's deposits, with the summary of all of them. */
    fun loadDeposits(page: Int): Single<CfdStakingPortfolio> =
        request(CfdCommandType.STAKING_DEPOSITS, mapOf("page" to page, "size" to PAGE_SIZE),
            CfdStakingPortfolioResponse::class.java).map { it.payload }

    /** Collects a deposit that is ready; multiplier 2 doubles its profit (after a rewarded ad). */
    fun collect(depositId: String, multiplier: Int): Single<StakingDeposit> =
        request(CfdCommandType.STAKING_COLLECT, mapOf("depositId" to depositId, "multiplier" to multiplier),
            CfdStakingDepositResponse::class.java).map { it.payload.deposit }

    /** Protects a hacked deposit (after a rewarded ad). */
    fun protect(depositId: String): Single<StakingDeposit> =
        request(CfdCommandType.STAKING_PROTECT, mapOf("depositId" to depositId), CfdStakingDepositResponse::class.java)
            .map { it.payload.deposit }

    fun loadRating(page: Int): Single<UserRatingPage> =
        request(CfdCommandType.STAKING_RATING, mapOf("page" to page, "size" to PAGE_SIZE),
            CfdStakingRatingResponse::class.java).map { it.payload }

    fun loadTiers(): Single<CfdTraderTiers> =
        request(CfdCommandType.TRADER_TIERS, null, CfdTraderTiersResponse::class.java).map { it.payload }

    /**
     * Listens for the reply before the command goes out, so that a fast reply is not missed.
     */
    private fun <T : CfdResponse> request(type: CfdCommandType, payload: Any?, replyClass: Class<T>): Single<T> =
        Single.create { emitter ->
            val requestId = UUID.randomUUID().toString()
            client.connect()
            val subscription = client.observeStaking().filter { requestIdOf(it) == requestId }.firstOrError()
                .subscribe({ reply ->
                    if (reply is CfdErrorMessage) {
                        emitter.tryOnError(IOException(reply.payload.errorMessage ?: "Error ${reply.payload.errorCode}"))
                    } else {
                        emitter.onSuccess(replyClass.cast(reply)!!)
                    }
                }, { emitter.tryOnError(it) })
            emitter.setDisposable(subscription)
            client.sendStakingCommand(requestId, type, payload)
        }

    private fun requestIdOf(response: CfdResponse): String? = when (response) {
        is CfdErrorMessage -> response.requestId
        is CfdStakingPoolsResponse -> response.requestId
        is CfdStakingPoolBalancesResponse -> response.requestId
        is CfdStakingDepositResponse -> response.requestId
        is CfdStakingPortfolioResponse -> response.requestId
        is CfdStakingRatingResponse -> response.requestId
        is CfdTraderTiersResponse -> response.requestId
        else -> null
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
