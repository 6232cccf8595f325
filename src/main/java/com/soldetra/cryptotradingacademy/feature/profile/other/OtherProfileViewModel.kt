/*
 * Reads another user's data once from the SavedStateHandle at construction and turns it into
 * values ready for display: formatted amounts, a split between positions and free funds,
 * statistics strings, membership days, a tournament count and grouped achievement items. The
 * rating and header are set directly, while the other values are posted to the main thread, so
 * observers get them shortly after creation. Without an OtherUserInfo extra only the rating is
 * set, and the counter keeps its initial 0. After that, onAchievementClick is the only input; it
 * emits a title and message pair.
 */
package com.soldetra.cryptotradingacademy.feature.profile.other

import app.shop.ContentRepository as p_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.models.OtherUserInfo
import com.soldetra.cryptotradingacademy.models.ShopProduct
import com.soldetra.cryptotradingacademy.models.OtherProfile
import format.formatFiatAmount
import format.percentFormat
import format.usdFormat
import profile.FundsBreakdown
import profile.ProfileStats
import base.BaseViewModel
import java.math.BigDecimal
import java.math.MathContext
import javax.inject.Inject

class OtherProfileViewModel @Inject constructor
    (
    savedStateHandle: SavedStateHandle,
    private val helper: p_2
) : BaseViewModel() {

    private val mutableHeader = MutableLiveData<List<Any>>()
    val header: LiveData<List<Any>> = mutableHeader
    val mutableUserProfile = MutableLiveData<OtherProfile>()
    val mutableRating = MutableLiveData<Int>()
    val mutableTotalBalance = MutableLiveData<String>()
    val mutableFreeFunds = MutableLiveData<String>()
    val mutableInPositions = MutableLiveData<String>()
    val mutableTotalProfit = MutableLiveData<String>()
    val mutableStatistics = MutableLiveData<ProfileStats>()
    val mutableCounter = MutableLiveData(0)
    val mutableBalanceRatio = MutableLiveData<FundsBreakdown>()
    private val mutableAchievements = SingleLiveEvent<Pair<String, String>>()
    val achievements: LiveData<Pair<String, String>> = mutableAchievements
    val mutableMemberDays = MutableLiveData<Int>()

    init {
        // Holds null when the intent carried no numeric rating.
        mutableRating.value = savedStateHandle.get<Int>("EXTRA_RATING")
        savedStateHandle.get<OtherUserInfo>("EXTRA_OTHER_PROFILE")?.let { info ->
            mutableTotalBalance.postValue(info.balance.formatFiatAmount())
            mutableFreeFunds.postValue(info.freeFunds.formatFiatAmount())
            mutableInPositions.postValue(info.inPositions.formatFiatAmount())
            mutableTotalProfit.postValue(info.statistic.totalProfit.formatFiatAmount())
            val stats = TradeBalance(
                info.balance,
                info.statistic.totalProfit,
                info.inPositions,
                info.freeFunds
            )
            // BigDecimal division by zero throws, so a zero total skips the division and gives the
            // whole bar to positions. compareTo is used because equals also compares scale, and
            // 0.00 would not equal ZERO. DECIMAL64 rounds to 16 digits, so a quotient that never
            // ends, such as 1/3, doesn't throw. A balanceActive of 250 over a balanceTotal of 1000
            // gives 0.25 for positions and 0.75 for available funds.
            mutableBalanceRatio.postValue(
                if (stats.balanceTotal.compareTo(BigDecimal.ZERO) == 0)
                    FundsBreakdown(
                        availableFunds = 0f,
                        positions = 1f
                    )
                else
                    stats.balanceActive
                        .divide(stats.balanceTotal, MathContext.DECIMAL64).let {
                            // it is the share held in positions; availableFunds is the remainder
                            // 1 - positions, so the two shares add up to the whole bar.
                            FundsBreakdown(
                                availableFunds = 1f - it.toFloat(),
                                positions = it.toFloat()
                            )
                        }
            )
            val statistic = info.statistic
            // The profitable-deal share uses the percent format and every other figure uses the
            // USD format, unlike the balances above, which use formatFiatAmount.
            mutableStatistics.postValue(
                ProfileStats(
                    percentProfitableDeals = statistic.percentProfitableDeals.percentFormat(),
                    maxTradeVolume = statistic.maxTradeVolume.usdFormat(),
                    largestProfit = statistic.largestProfit.usdFormat(),
                    avgTradeVolume = statistic.avgTradeVolume.usdFormat(),
                    largestLoss = statistic.largestLoss.usdFormat()
                )
            )
            // The same profile's date feeds the member-day count below. For a date 36 hours ago,
            // 129,600,000 ms integer-divided by a day gives 1, and adding 1 gives 2 days.
            mutableUserProfile.postValue(info.userProfile)
            // whole days since the member date, counting the first day
            mutableMemberDays.postValue(
                ((System.currentTimeMillis() - info.userProfile.date) / 86_400_000 + 1).toInt()
            )
            mutableCounter.postValue(info.tournaments)
            // Each achievement is wrapped as a ShopProduct with true, then grouped by its tag
            // code, and groupBy keeps the keys in first-seen order. The grouped map goes to
            // helper.k, and the result is set directly as the list the activity's adapter shows.
            val achievementsProducts = info.achievements.map { ShopProduct(it, true) }
            mutableHeader.value = helper.k(achievementsProducts.groupBy { it.productData.tag.code }, true)
        }
    }

    /**
     * Short messages for the user.
     */
    val toast = SingleLiveEvent<String>()

    /**
     * A tap on one of the user's items (its name and image) shows it.
     */
    fun onAchievementClick(name: String, imageUrl: String) {
        // The pair holds the name, then the imageUrl, and the screen uses them as the dialog's
        // title and message.
        mutableAchievements.value = name to imageUrl
    }
}
