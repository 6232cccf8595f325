package app.tourney

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a one-argument callback. kind only tells the
 * callers' merged callbacks apart; the second constructor takes the two the other way round.
 */
class FunctionObserver(val kind: Int, val function: Function1<*, *>) : Observer<Any?> {

    constructor(function: Function1<*, *>, kind: Int) : this(kind, function)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
