/*
 * Runs the spin reel animation. It lifts layout suppression, scrolls the list in fixed steps and
 * slows near the end, then settles on the activity's targetPosition before freezing the list
 * again. Afterwards it clears spinJob and, when spinResult holds an item, posts the won prize with
 * a formatted cost to mutableStateE. Finally it ends the spin state and refreshes the cool-down.
 */
package app.selvafen

import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity

import app.coin.CurrencyFormatter
import app.prize.model.PrizeItem

import kotlinx.coroutines.delay

class SpinAnimationCoroutine(private val activity: SelvaFenActivity) {

    suspend fun run() {
        activity.binding.spinRecyclerView.suppressLayout(false)
        for (j in 0..150) {
            activity.binding.spinRecyclerView.scrollBy(
                activity.binding.spinRecyclerView.scrollX + 100,
                activity.binding.spinRecyclerView.scrollY
            )
            // The loop runs 151 steps: j 0–130 wait 20 ms each (2620 ms), then j 131–150 wait from
            // 30 up to 220 ms, adding 2500 ms.
            if (j > 130) {
                // Slow down in last 20 cycles
                delay((10 * (j - 130) + 20).toLong())
            } else {
                delay(20)
            }
        }
        activity.binding.spinRecyclerView.smoothScrollToPosition(activity.targetPosition)
        while (activity.binding.spinRecyclerView.layoutManager?.isSmoothScrolling == true) {
            delay(20)
        }
        activity.binding.spinRecyclerView.suppressLayout(true)
        activity.spinJob = null
        val viewModel = activity.viewModel
        val spinResult = viewModel.spinResult?.item
        if (spinResult != null) {
            val name = spinResult.name
            val cost = spinResult.cost!!
            val formatCoinAmount = CurrencyFormatter.formatCoinAmount(cost)
            val imageUrl = spinResult.imageUrl
            val prize = PrizeItem(name, formatCoinAmount, imageUrl)
            viewModel.mutableStateE.value = prize
        }
        viewModel.spinInProgress = false
        viewModel.updateSpinAvailability()
        viewModel.refreshCoolDown()
    }
}
