/*
 * Three-string callback that ignores its arguments and returns Unit.
 */
package app.hilt

import kotlin.jvm.functions.Function3

object NoOpTripleHandler : Function3<String, String, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String) = Unit
}
