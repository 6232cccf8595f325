/*
 * Supplies no-op zero-argument callbacks. The four shared instances differ only by a variant
 * number that invoke ignores.
 */
package ads.reward

class UnitAction(private val variant: Int) : () -> Unit {
    companion object {
        @JvmField val DEFAULT = UnitAction(0)
        @JvmField val FIRST = UnitAction(1)
        @JvmField val SECOND = UnitAction(2)
        @JvmField val THIRD = UnitAction(3)
    }
    override fun invoke() {}
}
