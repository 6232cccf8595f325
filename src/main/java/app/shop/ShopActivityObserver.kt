/*
 * Handles shop screen events chosen by caseIndex. Index 0 shows an error, 1 refreshes the adapter
 * together with the list decoration, 2 builds and shows a purchase confirmation dialog, and any
 * other index opens a screen through ShopNavigator with the pair's two values. The cast in each
 * branch fixes the type that index must receive.
 */
package app.shop

import androidx.appcompat.app.AlertDialog
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import app.ui.dialog.DialogClickListener
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import navigation.ShopNavigator
import one.cryptoguru.cryptotradingacademy.R
import app.model2.StringPair as NamePair
import shopevents.ShopBuyAlertData

class ShopActivityObserver(
  private val activity: ShopActivity,
  private val caseIndex: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> activity.run { showError(p1 as Throwable) }
      1 -> {
        activity.adapter.update(p1 as List<*>, activity.listDecoration)
      }
      2 -> {
        p1 as ShopBuyAlertData
        activity
          .run {
            AlertDialog
              .Builder(this)
              .apply {
                // The title string is formatted from the alert data's first and second values.
                setTitle(getString(R.string.shop_item_buyAlert_title, p1.first, p1.second))
                setPositiveButton(
                  R.string.shop_item_buyAlert_buy,
                  BuyAlertListener(activity, p1)
                )
                setNegativeButton(
                  R.string.shop_item_buyAlert_cancel,
                  DialogClickListener(12)
                )
              }
              .create()
              .show()
          }
      }
      else -> {
        p1 as NamePair
        ShopNavigator.open(activity, p1.first, p1.second)
      }
    }
  }
}
