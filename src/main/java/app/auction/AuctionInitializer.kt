/*
 * Provides two deferred actions for the auction screen, chosen by initializerType: code 0 starts
 * end-of-auction work in the background, and any other code inflates the auction layout and builds
 * its view binding. The binding path looks up each required view in a fixed order and casts it to
 * its widget type. It descends only while the result is non-null, so the first missing view ends
 * the chain and is reported by resource name in a NullPointerException. invoke returns Unit for
 * code 0 and the binding otherwise.
 */
package app.auction

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity
import databinding.ActivityAuctionBinding
import kotlin.jvm.internal.k_2
import kotlinx.coroutines.launch
import lifecycle.ViewModelScope
import one.cryptoguru.cryptotradingacademy.R

class AuctionInitializer(
  val activity: AuctionActivity,
  val initializerType: Int,
) : Function0<Any> {

  override operator fun invoke(): Any {
    return when (initializerType) {
      0 -> {
        val model = activity.viewModel
        // The model's errorHandler is combined with its io dispatcher into one coroutine context,
        // so the suspend work runs on that dispatcher and its exceptions reach that handler.
        ViewModelScope.get(model).launch(model.errorHandler.plus(model.dispatchers.io)) {
          endAuctionSuspend(model)
        }
        // Code 0 has no result of its own, so Unit satisfies the Any return type.
        Unit
      }
      else -> {
        // The layout is inflated with no parent and is not attached, so its root stands alone and
        // becomes the binding root.
        val view = activity.layoutInflater.inflate(R.layout.activity_auction, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported.
        var id = R.id.appBarLayout
        // Each step sets id before its lookup. For example, if appBarLayout and
        // auctionTimerDescTextView are found but auctionTimerTextView is not, control falls out of
        // the nesting with id still naming auctionTimerTextView.
        if ((k_2.k(view, R.id.appBarLayout) as AppBarLayout?) != null) {
          id = R.id.auctionTimerDescTextView
          // appBarLayout, this view, balanceDescTextView, balanceImageView, itemPriceHintTextView
          // and rareItemTextView only have to exist; none of them is passed to the binding.
          if ((k_2.k(view, R.id.auctionTimerDescTextView) as TextView?) != null) {
            id = R.id.auctionTimerTextView
            val auctionTimerTextView = k_2.k(view, R.id.auctionTimerTextView) as TextView?
            if (auctionTimerTextView != null) {
              id = R.id.balanceDescTextView
              if ((k_2.k(view, R.id.balanceDescTextView) as TextView?) != null) {
                id = R.id.balanceImageView
                if ((k_2.k(view, R.id.balanceImageView) as ImageView?) != null) {
                  id = R.id.balanceTextView
                  val balanceTextView = k_2.k(view, R.id.balanceTextView) as TextView?
                  if (balanceTextView != null) {
                    id = R.id.balanceView
                    val balanceView = k_2.k(view, R.id.balanceView) as ConstraintLayout?
                    if (balanceView != null) {
                      id = R.id.itemNameTextView
                      val itemNameTextView = k_2.k(view, R.id.itemNameTextView) as TextView?
                      if (itemNameTextView != null) {
                        id = R.id.itemPriceHintTextView
                        if ((k_2.k(view, R.id.itemPriceHintTextView) as TextView?) != null) {
                          id = R.id.itemPriceTextView
                          val itemPriceTextView = k_2.k(view, R.id.itemPriceTextView) as TextView?
                          if (itemPriceTextView != null) {
                            id = R.id.largeBannerContainerView
                            // A view of a different widget type under one of these ids fails the
                            // nullable cast with ClassCastException rather than reaching the null
                            // check.
                            val largeBannerContainerView = k_2.k(view, R.id.largeBannerContainerView) as FragmentContainerView?
                            if (largeBannerContainerView != null) {
                              id = R.id.makeBidButton
                              val makeBidButton = k_2.k(view, R.id.makeBidButton) as Button?
                              if (makeBidButton != null) {
                                id = R.id.productIconImageView
                                val productIconImageView = k_2.k(view, R.id.productIconImageView) as ImageView?
                                if (productIconImageView != null) {
                                  id = R.id.rareItemTextView
                                  if ((k_2.k(view, R.id.rareItemTextView) as TextView?) != null) {
                                    id = R.id.standardBannerContainerView
                                    val standardBannerContainerView = k_2.k(view, R.id.standardBannerContainerView) as FrameLayout?
                                    if (standardBannerContainerView != null) {
                                      id = R.id.toolbar
                                      val toolbar = k_2.k(view, R.id.toolbar) as MaterialToolbar?
                                      if (toolbar != null) {
                                        id = R.id.videoBonusButton
                                        val videoBonusButton = k_2.k(view, R.id.videoBonusButton) as Button?
                                        if (videoBonusButton != null) {
                                          // Reached only when every lookup succeeds. The root must
                                          // be a LinearLayout, and the arguments follow lookup
                                          // order minus the presence-only views.
                                          return ActivityAuctionBinding(
                                              view as LinearLayout,
                                              auctionTimerTextView,
                                              balanceTextView,
                                              balanceView,
                                              itemNameTextView,
                                              itemPriceTextView,
                                              largeBannerContainerView,
                                              makeBidButton,
                                              productIconImageView,
                                              standardBannerContainerView,
                                              toolbar,
                                              videoBonusButton,
                                          )
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // getResourceName gives the full package:type/entry name of the id left by the failed
        // lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
      }
    }
  }
}
