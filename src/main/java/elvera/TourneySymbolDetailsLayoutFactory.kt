/*
 * Produces a value for ElveRaDetailsActivity on demand, chosen by the branch number. Branch 0 acts
 * as the rewarded-ad callback, branch 1 inflates the screen's binding, and any other branch reads
 * the required symbol-code extra. Callers cast the Any? result themselves.
 */
package elvera

import databinding.TourneySymbolDetailsBinding
import extensions.requireStringExtra
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
import kotlin.jvm.internal.Lambda

// filename: TourneySymbolDetailsLayoutFactory.kt
class TourneySymbolDetailsLayoutFactory(
    private val activity: ElveRaDetailsActivity,
    private val branch: Int
) : Lambda<Any?>(0), Function0<Any?> {
    
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                activity.viewModel.apply {
                    mutableOrderRefresh.postValue(null)
                    isPro = true
                }
                Unit
            }
            1 -> {
                // The binding is inflated without a parent view.
                val binding = TourneySymbolDetailsBinding.inflate(activity.layoutInflater)
                binding
            }
            else -> activity.intent.requireStringExtra("EXTRA_SYMBOL_CODE")
        }
    }
}
