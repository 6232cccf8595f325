/*
 * Routes a symbol state result into the details view model: kind 0 stores the state and posts its
 * description, any other kind posts the throwable to errors.
 */
package symbol.details

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel

class SymbolStateHandler(
    private val model: SymbolDetailsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val state = o as SymbolState
                model.symbolState = state
                // substringBefore keeps the text before the first slash, or the whole text if
                // there is none: "Bitcoin/USD" gives "Bitcoin".
                model.description.postValue(state.description.substringBefore("/"))
            }
            else -> {
                val e = o as Throwable
                model.errors.postValue(e)
            }
        }
    }
}
