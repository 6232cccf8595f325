/*
 * A shared function object that ignores its Context and always returns an empty list.
 */
package app.ui

import android.content.Context

object ContextAction : (Context) -> List<Nothing> {
    override fun invoke(context: Context): List<Nothing> = emptyList()
}
