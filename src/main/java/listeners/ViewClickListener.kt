package listeners

import android.view.View
import app.common.alert
import com.soldetra.cryptotradingacademy.R

/** A tap on a label of a page (kind 24: the dashboard page's news): this app has no news. */
class ViewClickListener(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = view.context.alert(view.context.getString(R.string.feature_pending_desc))
}
