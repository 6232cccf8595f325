package app.dailybonus2

import app.bonus.DailyRewardMapper
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel

/**
 * The daily bonus screen's interactor (the mapper DI passes to its view model): loads the days.
 */
suspend fun DailyRewardMapper.load(viewModel: DailyBonusViewModel) = loadDailyBonus(viewModel)

/**
 * The get-reward button: claims today's reward (the callback's claim kind).
 */
fun DailyRewardMapper.claimReward(activity: DailyBonusActivity) {
    DailyBonusCallback(activity, 3).invoke(null)
}
