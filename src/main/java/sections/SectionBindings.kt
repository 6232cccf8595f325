package sections

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.soldetra.cryptotradingacademy.R

// Sections of the other version's dashboard page (FragmentNavigationHome), written by hand: view
// binding is not generated in this build.

/**
 * A section of the page. The learning section holds its lesson [card], its widget as [label], its
 * [row] and its [footer] section; the footer (bind) holds its row as [footer] and its text as [label].
 */
class SectionBinding(val card: Any?, val label: Any, val row: Any?, val footer: Any) {
    companion object {
        fun bind(view: View) = SectionBinding(null, view.findViewById<TextView>(R.id.homeFooterLabel), null, view as LinearLayout)
    }
}

/** A row of the learning section. */
class RowBinding(private val rootView: LinearLayout, val text: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = RowBinding(view as LinearLayout, view.findViewById(R.id.homeRowText))
    }
}
