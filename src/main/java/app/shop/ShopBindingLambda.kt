/*
 * Produces values for the shop activity on demand, picked by caseIndex. Index 0 inflates
 * activity_shop, looks up its required child views and wraps the root LinearLayout, the recycler
 * view and the toolbar in a ShopActivityBinding. Any other index starts another activity and
 * returns Unit.
 */
package app.shop

import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity
import app.binding.ShopActivityBinding
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import one.cryptoguru.cryptotradingacademy.R

class ShopBindingLambda(
  private val activity: ShopActivity,
  private val caseIndex: Int,
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return when (caseIndex) {
      0 -> {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // anything here.
        val rootView = activity.layoutInflater.inflate(
          R.layout.activity_shop,
          null,
          false
        )
        // Child views are looked up by id inside the inflated layout
        val appBarLayout = k_2.k(rootView, R.id.appBarLayout) as AppBarLayout?
        val bannerContainerView =
          k_2.k(rootView, R.id.bannerContainerView) as FragmentContainerView?
        val shopRecyclerView = k_2.k(rootView, R.id.shopRecyclerView) as RecyclerView?
        val toolbar = k_2.k(rootView, R.id.toolbar) as MaterialToolbar?
        if (appBarLayout == null) {
          // Each missing view throws with its resource name in the message. The checks run in the
          // order appBarLayout, bannerContainerView, shopRecyclerView, toolbar, so only the first
          // missing view is reported.
          val missingId: String = rootView.resources.getResourceName(R.id.appBarLayout)
          throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (bannerContainerView == null) {
          val missingId: String = rootView.resources.getResourceName(R.id.bannerContainerView)
          throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (shopRecyclerView == null) {
          val missingId: String = rootView.resources.getResourceName(R.id.shopRecyclerView)
          throw NullPointerException("Missing required view with ID: $missingId")
        }
        if (toolbar == null) {
          val missingId: String = rootView.resources.getResourceName(R.id.toolbar)
          throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root cast requires the top element of activity_shop to be a LinearLayout; otherwise
        // ClassCastException is thrown.
        return ShopActivityBinding(
          rootView as LinearLayout,
          shopRecyclerView,
          toolbar,
        )
      }
      // For caseIndex 1 the inner check matches and BalanceActivity starts. Every index other than
      // 0 and 1 reaches the outer else, whose inner check falls through to AuctionActivity.
      1 -> when (caseIndex) {
        // Unit is returned explicitly so the branch yields a value for the Any result.
        1 -> { activity.startActivity(BalanceActivity.intentFor(activity))
          Unit
        }
        else -> { activity.startActivity(AuctionActivity.intentFor(activity))
          Unit
        }
      }
      else -> when (caseIndex) {
        1 -> { activity.startActivity(BalanceActivity.intentFor(activity))
          Unit
        }
        else -> { activity.startActivity(AuctionActivity.intentFor(activity))
          Unit
        }
      }
    }
  }
}
