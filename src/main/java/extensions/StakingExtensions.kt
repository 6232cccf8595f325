package extensions

import com.soldetra.cryptotradingacademy.models.StakingDeposit
import java.math.BigDecimal

object StakingExtensions {

    /** The sum the account put into the deposit. */
    @JvmStatic
    fun depositAmount(deposit: StakingDeposit): BigDecimal = deposit.amount
}

/**
 * What collecting the deposit pays: the server's total once the deposit is due, until then the
 * sum invested plus its profit (amount × ROI / 100).
 */
fun StakingDeposit.collect(): BigDecimal =
    amountToCollect ?: amount.add(profit ?: amount.multiply(roi).divide(BigDecimal(100)))
