/*
 * Adds the repository's observer to the Disposable argument when kind is 0, then notifies the
 * repository that the Disposable is attached.
 */
package app.render

import state.Disposable
import kotlin.jvm.internal.Lambda

class ViewAttachObserver(
	private val owner: Repository,
	private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?>
{
	override fun invoke(arg: Any?): Any? {
		val variable = arg as Disposable
		// Only kind 0 subscribes the owner's observer before notifying
		if (kind == 0)
			variable.observers.add(owner.observer)
		owner.onAttached(variable)
		return Unit
	}
}
