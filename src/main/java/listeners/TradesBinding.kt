package listeners

import android.view.View
import app.common.alert
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.tourney.main.FragmentNavigationTourney

/** A tap on FragmentNavigationTourney's premium button (kind 14): this app has no premium accounts. */
class TradesBinding(val fragment: FragmentNavigationTourney, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireContext().alert(fragment.getString(R.string.feature_pending_desc))
}
