package protectui

import android.widget.TextView
import ads.reward.RewardedPlacement
import com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectActivity
import protectlist.ProtectRow

/**
 * The protect screen's observers and clicks, by kind: 0 the deposit's rows, 1 loading (the ad
 * button waits), 2 the deposit protected (the screen closes), 3 the exit button, 4 the ad button
 * (the rewarded ad; watching it protects the deposit).
 */
class ProtectActivityAction(private val activity: StakingDepositProtectActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.adapter.submit(value as List<*>)
            1 -> activity.binding.actionButton.isEnabled = value != true
            2, 3 -> activity.finish()
            else -> activity.rewardedProvider.show(activity, RewardedPlacement.STAKING_PROTECT_DEPOSIT,
                { activity.viewModel.protect() }, {})
        }
    }
}

/** The protect screen's error observer (kind 0): the error is shown. */
class ProtectActivityCallback(private val activity: StakingDepositProtectActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        (value as Throwable?)?.let { activity.showError(it) }
    }
}

/** Fills one text of a detail row: kind 0 its label, 1 its value. */
class ProtectItemCallback(private val kind: Int) : (TextView, ProtectRow) -> Unit {

    override fun invoke(view: TextView, row: ProtectRow) {
        if (kind == 0) view.setText(row.labelRes) else view.text = row.value
    }
}
