package formatters

import app.coin.CurrencyFormatter
import com.soldetra.cryptotradingacademy.models.StakingPool
import formatting.localizedTitle
import java.math.BigDecimal
import java.math.RoundingMode
import lb.PoolLevel

/**
 * A pool as its row shows it (PoolDelegate): title, coin, risk level, ROI, term in minutes, the sum
 * invested in the pool out of its size, how full it is (0 to 100) and the chance a deposit burns.
 */
class FormattedPool(
    val title: String,
    val coinName: String,
    val level: PoolLevel,
    val roi: String,
    val term: Int,
    val invested: String,
    val poolSize: String,
    val filledPercent: Int,
    val burnChance: String,
)

object StakingPoolFormatter {

    fun format(pool: StakingPool, language: String): FormattedPool = FormattedPool(
        pool.localizedTitle(language),
        pool.coinName,
        pool.level,
        CurrencyFormatter.formatPercent(pool.roi),
        pool.depositTerm,
        CurrencyFormatter.formatUsdAmount(pool.investedAmount),
        CurrencyFormatter.formatUsdAmount(pool.poolSize),
        if (pool.poolSize.signum() <= 0) 0 else pool.investedAmount.multiply(BigDecimal(100))
            .divide(pool.poolSize, 0, RoundingMode.DOWN).toInt().coerceIn(0, 100),
        CurrencyFormatter.formatPercent(pool.burnChance),
    )
}
