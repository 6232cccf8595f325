package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a view of a page's layout by id below parent (FragmentNavigationHome). */
object ViewLookup {
    fun findChild(id: Int, parent: View): View? = ViewBindings.findChildViewById(parent, id)
}
