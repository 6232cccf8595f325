/*
 * Builds the list rows for a daily reward chain, one DailyBonusItem per reward day, taking each
 * row's label, lock icon, background and coin icon from the day's position relative to the claimed
 * chain day. Days at or before the chain day show as claimed. The single day right after it is
 * highlighted too, but only when the next reward date has already passed. Coin icons come from two
 * parallel seven-entry tables, looked up by day minus one.
 */
package app.bonus;

import app.coin.CurrencyFormatter;
import app.model2.DailyRewardStatus;
import app.model2.RewardDay;
import app.bonus.DailyBonusItem;
import app.listadapter.ListItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import one.cryptoguru.cryptotradingacademy.R;

public final class DailyRewardMapper {
    /**
     * Coin icons for claimed or claimable days, looked up by day minus one, so only days 1 through
     * 7 have an entry.
     */
    public static final List enabledCoinIcons = CollectionsKt.listOf(new Integer[]{
            R.drawable.ic_reward_coin_enabled_1,
            R.drawable.ic_reward_coin_enabled_2,
            R.drawable.ic_reward_coin_enabled_3,
            R.drawable.ic_reward_coin_enabled_4,
            R.drawable.ic_reward_coin_enabled_5,
            R.drawable.ic_reward_coin_enabled_6,
            R.drawable.ic_reward_coin_enabled_7
    });

    /**
     * Greyed counterparts of enabledCoinIcons, looked up the same way and used for days that are
     * neither claimed nor next.
     */
    public static final List disabledCoinIcons = CollectionsKt.listOf(new Integer[]{
            R.drawable.ic_reward_coin_disabled_1,
            R.drawable.ic_reward_coin_disabled_2,
            R.drawable.ic_reward_coin_disabled_3,
            R.drawable.ic_reward_coin_disabled_4,
            R.drawable.ic_reward_coin_disabled_5,
            R.drawable.ic_reward_coin_disabled_6,
            R.drawable.ic_reward_coin_disabled_7
    });

    public ArrayList<ListItem> buildDailyRewards(DailyRewardStatus dailyRewards) {
        Intrinsics.checkNotNullParameter(dailyRewards, "dailyRewards");
        java.util.ArrayList rewards = new java.util.ArrayList();
        long currentTimeMillis = System.currentTimeMillis();
        // This is a strict comparison against the current epoch millisecond time, so the next day
        // becomes claimable only once its date is strictly in the past.
        boolean canClaimReward = dailyRewards.getNextRewardDate() < currentTimeMillis;
        for (RewardDay rewardDay : (List<RewardDay>) dailyRewards.getRewards()) {
            boolean isClaimed = rewardDay.getDay() <= dailyRewards.getRewardChainDay();
            // Example: with chain day 3, days 1 to 3 are claimed, and day 4 is next only when
            // canClaimReward is true. Days 5 and later stay locked and grey.
            boolean isNextDay = canClaimReward && rewardDay.getDay() == dailyRewards.getRewardChainDay() + 1;
            int dayIndex = rewardDay.getDay() - 1;
            Object companion = DailyBonusItem.Companion;

            rewards.add(new DailyBonusItem(
                    CurrencyFormatter.formatUsdAmount(rewardDay.getValue()),
                    rewardDay.getDay(),
                    isClaimed ? R.drawable.ic_lock_open : R.drawable.ic_lock,
                    isClaimed || isNextDay ? R.drawable.bg_yellow_round_12 : R.drawable.bg_daily_reward_grey_round_12,
                    isClaimed || isNextDay
                            ? ((Number) enabledCoinIcons.get(dayIndex)).intValue()
                            : ((Number) disabledCoinIcons.get(dayIndex)).intValue()
            ));
        }
        return rewards;
    }
}
