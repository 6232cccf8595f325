/*
 * Gives an array class's component type, or null when the class is not an array.
 */
package reflect

object ComponentTypeFunction : Function1<Class<*>, Class<*>?> {
    override fun invoke(p1: Class<*>): Class<*>? = p1.getComponentType()
}
