/*
 * Turns any Type into text through the typeToString extension.
 */
package reflect

import java.lang.reflect.Type

object TypeToStringFunction : Function1<Type, String> {
    override fun invoke(p1: Type): String = p1.typeToString()
}
