package ads.reward

/**
 * Invoking any instance has no effect, whatever its variant.
 */
class UnitAction(private val variant: Int) : () -> Unit {
    companion object {
        val DEFAULT = UnitAction(0)
        val FIRST = UnitAction(1)
        val SECOND = UnitAction(2)
        val THIRD = UnitAction(3)
    }
    override fun invoke() {}
}
