/*
 * Wraps a context so that layout inflater requests return one lazily built object, created on
 * first request without thread synchronization; all other service names go to the base context.
 */
package app.viewpump

import android.content.Context
import android.content.ContextWrapper
import app.gateway.CompositeFunctionDispatcher
import app.tourney.dispatch.TourneyActionDispatcher

class ViewPumpContextWrapper(context: Context) : ContextWrapper(context)
{
	private val inflaterLazy = lazy(LazyThreadSafetyMode.NONE, TourneyActionDispatcher(this, 24))

	override fun getSystemService(name: String): Any? {
		return if (name == "layout_inflater")
			inflaterLazy.value
		else
			super.getSystemService(name)
	}

	companion object
	{
		private val dispatcher = CompositeFunctionDispatcher(19, 0)
	}
}
