/*
 * Returns a new c_2 on every call and caches nothing.
 */
package app.viewpump

import fg.c_2
import kotlin.jvm.internal.Lambda

object FallbackCreatorFactory : Lambda<Any?>(0), Function0<Any?>
{
	override fun invoke(): Any? = c_2()
}
