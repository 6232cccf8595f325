package navigation

import android.view.View
import androidx.activity.ComponentActivity

/**
 * The toolbar's navigation (back) button of a screen: it goes back like the system back.
 */
class NavigationListener(private val activity: ComponentActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
