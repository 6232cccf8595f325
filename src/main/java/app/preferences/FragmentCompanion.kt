package app.preferences

import androidx.fragment.app.FragmentActivity
import app.cfd2.OrderFragmentFactory
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder

/**
 * Opens an order sheet: the fragment OrderFragmentFactory builds for [fragmentKind] (0 order
 * details, 1 tournament edit, 2 main-account order details, otherwise edit), tagged with [tag].
 */
class FragmentCompanion(private val tag: Int, private val fragmentKind: Int) {

    fun show(activity: FragmentActivity, order: CfdOrder) {
        OrderFragmentFactory(order, fragmentKind).invoke()
            .show(activity.supportFragmentManager, "OrderSheet$tag")
    }
}
