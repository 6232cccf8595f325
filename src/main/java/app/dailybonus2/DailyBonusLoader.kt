/*
 * Fetches the daily reward status, maps it to UI state and posts it; callers must invoke it from a
 * coroutine.
 */
package app.dailybonus2

import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel

suspend fun loadDailyBonus(viewModel: DailyBonusViewModel) {
    val dailyRewardStatus = viewModel.remoteRepository.fetchDailyRewardStatus()
    viewModel.mutableBonusState.postValue(viewModel.rewardMapper.buildDailyRewards(dailyRewardStatus))
}
