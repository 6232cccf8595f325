/*
 * Routes one value into ProfileViewModel's fields, using the branch number fixed at construction
 * to decide how to read the value and which fields to set. Branch 0 turns a TradeBalance into four
 * USD strings, the deal count as text and a FundsBreakdown. Branch 2 turns a PerformanceGraph into
 * formatted statistics and chart entries. Branches 1 and 3 pass a Throwable to mutableError, and
 * branches 4 to 6 pass a profile, a rating and an integer straight through. Any other branch
 * groups shop products by category, hands them to widgetHelper.k and logs any exception from that
 * step to every tracker.
 */
package app.hilt

import com.github.mikephil.charting.data.Entry
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel
import com.soldetra.cryptotradingacademy.models.ShopProduct
import app.coin.CurrencyFormatter
import profile.FundsBreakdown
import profile.ProfileStats
import app.model2.Profile
import app.model2.RatingValue
import java.math.BigDecimal
import java.math.MathContext
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// filename: ProfileLiveDataObserver.kt
class ProfileLiveDataObserver(
    private val profileViewModel: ProfileViewModel,
    private val branch: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Each branch casts obj to the type it expects, and a mismatch throws ClassCastException. The
     * exception is the last branch: its list cast cannot check element types, so a wrong element
     * fails inside groupBy, within the try.
     */
    override fun invoke(obj: Any?) {
        when (branch) {
            0 -> {
                val account = obj as TradeBalance
                val mutableTotalTrades = profileViewModel.mutableTotalTrades
                val balanceTotal = account.balanceTotal
                val mutableProfit = profileViewModel.mutableProfit
                val balanceFree = account.balanceFree
                val mutableLoss = profileViewModel.mutableLoss
                val balanceActive = account.balanceActive
                val mutableFollowers = profileViewModel.mutableFollowers
                val balanceProfit = account.balanceProfit
                val mutableName = profileViewModel.mutableName
                val dealsNumber = account.dealsNumber
                
                // The values go to fields as follows: balanceTotal to mutableTotalTrades,
                // balanceFree to mutableProfit, balanceActive to mutableLoss, balanceProfit to
                // mutableFollowers, and dealsNumber, as text, to mutableName.
                val formattedTotalTrades = CurrencyFormatter.formatUsdAmount(balanceTotal)
                mutableTotalTrades.setValue(formattedTotalTrades)
                
                val formattedProfit = CurrencyFormatter.formatUsdAmount(balanceFree)
                mutableProfit.setValue(formattedProfit)
                
                val formattedLoss = CurrencyFormatter.formatUsdAmount(balanceActive)
                mutableLoss.setValue(formattedLoss)
                
                val formattedFollowers = CurrencyFormatter.formatUsdAmount(balanceProfit)
                mutableFollowers.setValue(formattedFollowers)
                
                val stringDealsNumber = dealsNumber.toString()
                mutableName.setValue(stringDealsNumber)
                
                val mutableEmail = profileViewModel.mutableEmail
                // compareTo is used rather than equals so that 0 and 0.00 both count as zero. A
                // zero total never reaches divide, which would throw ArithmeticException, and the
                // whole breakdown is given to positions instead.
                val balanceFundsBreakdown = if (account.balanceTotal.compareTo(BigDecimal.ZERO) == 0) {
                    FundsBreakdown(availableFunds = 0f, positions = 1f)
                } else {
                    // The quotient keeps 16 significant digits whatever the scale, e.g. 25 / 100 gives 0.25.
                    // profit is 1 - split, so the two parts always add up to 1.
                    val splitDecimal = account.balanceActive.divide(account.balanceTotal, MathContext.DECIMAL64)
                    FundsBreakdown(
                        availableFunds = splitDecimal.toFloat(),
                        positions = 1f - splitDecimal.toFloat()
                    )
                }
                mutableEmail.setValue(balanceFundsBreakdown)
            }
            1 -> {
                profileViewModel.mutableError.setValue(obj as Throwable)
            }
            2 -> {
                val graph = obj as PerformanceGraph
                val statisticalData = graph.statisticalData
                
                // Only the profitable-deals share is formatted as a percent; the four volume and
                // profit figures are formatted as USD.
                val formattedPercent = CurrencyFormatter.formatPercent(statisticalData.percentProfitableDeals)
                val formattedMaxVolume = CurrencyFormatter.formatUsdAmount(statisticalData.maxTradeVolume)
                val formattedLargestProfit = CurrencyFormatter.formatUsdAmount(statisticalData.largestProfit)
                val formattedAvgVolume = CurrencyFormatter.formatUsdAmount(statisticalData.avgTradeVolume)
                val formattedLargestLoss = CurrencyFormatter.formatUsdAmount(statisticalData.largestLoss)
                
                val profileStats = ProfileStats(
                    formattedPercent,
                    formattedMaxVolume,
                    formattedLargestProfit,
                    formattedAvgVolume,
                    formattedLargestLoss
                )
                profileViewModel.mutableAvatar.setValue(profileStats)
                
                val chartItems = graph.balanceChartItems
                // X values are offsets from the first item's time, so the chart starts at 0. For
                // example, times 1000, 1060 and 1120 become 0, 60 and 120. This keeps the numbers
                // small enough for Float to hold them precisely. An empty list gives an empty
                // entry list.
                val firstX = chartItems.firstOrNull()?.time ?: 0L
                val mutableLoadingState = profileViewModel.mutableLoadingState
                val mappedEntries = chartItems.map { chartItem ->
                    Entry(
                        (chartItem.time - firstX).toFloat(),
                        chartItem.value.toFloat()
                    )
                }
                mutableLoadingState.setValue(mappedEntries)
            }
            3 -> {
                profileViewModel.mutableError.setValue(obj as Throwable)
            }
            4 -> {
                val profile = obj as Profile
                profileViewModel.mutableStatistics.setValue(profile)
            }
            5 -> {
                profileViewModel.mutableWinRate.setValue((obj as RatingValue).rating)
            }
            6 -> {
                // Any boxed numeric type is accepted, and toInt truncates, so 7.9 becomes 7.
                profileViewModel.mutableScore.setValue((obj as Number).toInt())
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val products = obj as List<ShopProduct>
                try {
                    // groupBy keeps categories in the order they are first seen, and keeps
                    // products in list order within each group.
                    val groupedBy = products.groupBy {
                        it.productData.category.name
                    }
                    
                    val widgetHelper = profileViewModel.widgetHelper
                    val categories = widgetHelper.k(groupedBy, true)
                    
                    profileViewModel.mutableBalance.setValue(categories)
                } catch (exception: Exception) {
                    // The exception is reported to each tracker and not rethrown, so
                    // mutableBalance keeps its previous value.
                    for (tracker in profileViewModel.analyticsInteractor.trackers) {
                        tracker.logException(exception)
                    }
                }
            }
        }
    }
}
