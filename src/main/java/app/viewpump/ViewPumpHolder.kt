/*
 * Creates and stores the shared ViewPump on first request, built from an empty frozen list.
 */
package app.viewpump

import collection.ListUtils

object ViewPumpHolder
{
	fun getInstance(): ViewPump {
		return ViewPump.instance ?: ViewPump(ListUtils.freeze(ArrayList<Any?>()), true, true).let {
			ViewPump.instance = it
			it
		}
	}
}
