package helpers

import android.content.Intent
import androidx.fragment.app.Fragment
import com.soldetra.cryptotradingacademy.feature.staking.dialog.collect.StakingDepositCollectDialogFragment
import com.soldetra.cryptotradingacademy.feature.staking.dialog.invest.StakingPoolInvestDialogFragment
import com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectActivity
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import com.soldetra.cryptotradingacademy.models.StakingPool
import androidx.core.os.bundleOf

/**
 * The staking screens' navigator, made on first use (kind tells the screens holding one apart).
 */
class LazyHelper(val kind: Int) : Lazy<StakingNavigator> {

    private var navigator: StakingNavigator? = null

    override val value: StakingNavigator
        get() = navigator ?: StakingNavigator().also { navigator = it }

    override fun isInitialized(): Boolean = navigator != null
}

/**
 * Opens what the staking tabs lead to. The dialogs are the page's children, so they report back
 * to it (the collect dialog to the portfolio page).
 */
class StakingNavigator {

    fun openInvest(fragment: Fragment, pool: StakingPool) {
        StakingPoolInvestDialogFragment().apply { arguments = bundleOf("ARG_STAKING_POOL" to pool) }
            .show(fragment.childFragmentManager, "StakingPoolInvestDialogFragment")
    }

    fun openCollect(fragment: Fragment, deposit: StakingDeposit) {
        StakingDepositCollectDialogFragment().apply { arguments = bundleOf("ARG_STAKING_DEPOSIT" to deposit) }
            .show(fragment.childFragmentManager, "StakingDepositCollectDialogFragment")
    }

    fun openProtect(fragment: Fragment, deposit: StakingDeposit) {
        fragment.startActivity(
            Intent(fragment.requireContext(), StakingDepositProtectActivity::class.java)
                .putExtra("EXTRA_STAKING_DEPOSIT", deposit)
        )
    }
}
