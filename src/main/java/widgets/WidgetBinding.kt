package widgets

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.soldetra.cryptotradingacademy.R

/**
 * The widget of the other version's dashboard page's learning section (FragmentNavigationHome),
 * written by hand: view binding is not generated in this build.
 */
class WidgetBinding(private val rootView: LinearLayout, val text: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun bind(view: View) = WidgetBinding(view as LinearLayout, view.findViewById(R.id.homeWidgetText))
    }
}
