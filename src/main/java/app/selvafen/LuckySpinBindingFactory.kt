/*
 * Either counts a watched rewarded ad or builds the lucky-spin screen's view binding, depending on
 * the kind fixed at construction. For kind 0, invoke works on the activity's view model. Each call
 * posts exactly one of two events: freeSpinEvent or showRewardedAdEvent. For other kinds, invoke
 * inflates R.layout.activity_lucky_spin and looks up the required child views one by one in a
 * fixed order. It wraps the views it finds in an ActivitySelvaFenBinding, or throws a
 * NullPointerException naming the first view that is missing. Nothing is cached, so every call
 * inflates a fresh view tree.
 */
package app.selvafen

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview

import app.binding.ActivitySelvaFenBinding

import one.cryptoguru.cryptotradingacademy.R

/**
 * Kind 0 is the rewarded-ad callback. Any other kind inflates the activity layout and builds its
 * binding.
 */
class LuckySpinBindingFactory(
    val activity: SelvaFenActivity,
    val kind: Int
) : () -> Any? {

    /**
     * Returns Unit for kind 0 and the binding otherwise, so the caller must cast according to
     * kind.
     */
    override fun invoke(): Any {
        // Only 0 selects the ad branch. Any other value, including negatives, inflates the layout.
        when (kind) {
            0 -> {
                // The counter lives on the view model, not in this object, so separate factory
                // instances share and advance the same count.
                val model = activity.viewModel
                // The counter wraps around on every third reward
                if (++model.watchedAdsCount == 3) {
                    // Starting from 0, the first call makes the count 1 and the second makes it 2;
                    // both post showRewardedAdEvent. The third call makes it 3, resets it to 0 and
                    // posts freeSpinEvent. The cycle then repeats.
                    model.watchedAdsCount = 0
                    // The event carries no payload; setting the value is the signal.
                    model.freeSpinEvent.value = null
                } else {
                    model.showRewardedAdEvent.value = null
                }
                // Callers of kind 0 get Unit back, which has no use beyond ending the call.
                return Unit
            }
            else -> {
                // No parent is given, so the view is not attached here.
                val view = activity.layoutInflater.inflate(
                    R.layout.activity_lucky_spin, null, false
                )
                // Required views are checked in this order. The first missing one ends the chain
                // and becomes id for the error. appBarLayout, balanceImageView and
                // bannerContainerView are only checked for presence, not stored in the binding.
                var id = R.id.appBarLayout
                // findChildViewById searches the inflated tree for the id and gives null when no
                // descendant has it.
                if (ViewBindings.findChildViewById<AppBarLayout>(view, id) != null) {
                    val id1 = R.id.balanceImageView
                    // Only presence is tested here; the ImageView is not kept.
                    if (ViewBindings.findChildViewById<ImageView>(view, id1) != null) {
                        val id2 = R.id.balanceTextView
                        // balanceTextView is the first view that is kept, becoming the binding's
                        // second argument after the root.
                        val view1 = ViewBindings.findChildViewById<TextView>(view, id2)
                        if (view1 != null) {
                            val id3 = R.id.balanceView
                            // The view with this id must be a ConstraintLayout, since the binding
                            // field is typed that way.
                            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id3)
                            if (layout != null) {
                                val id4 = R.id.bannerContainerView
                                // An absent banner container stops the chain here even though it
                                // is not stored.
                                if (ViewBindings.findChildViewById<FragmentContainerView>(view, id4) != null) {
                                    val id5 = R.id.gradientView
                                    // gradientView is looked up as a plain View, so any view type
                                    // with this id passes.
                                    val view2 = ViewBindings.findChildViewById<View>(view, id5)
                                    if (view2 != null) {
                                        val id6 = R.id.infoImageButton
                                        // The two ImageButtons are fetched under different ids;
                                        // swapping those ids in the layout would swap the binding
                                        // fields without any error.
                                        val button = ViewBindings.findChildViewById<ImageButton>(view, id6)
                                        if (button != null) {
                                            val id7 = R.id.legendaImageButton
                                            val button2 = ViewBindings.findChildViewById<ImageButton>(view, id7)
                                            if (button2 != null) {
                                                val id8 = R.id.spinButton
                                                // Both spin buttons must exist even if a screen
                                                // state only shows one of them.
                                                val button3 = ViewBindings.findChildViewById<Button>(view, id8)
                                                if (button3 != null) {
                                                    val id9 = R.id.spinForAdButton
                                                    val button4 = ViewBindings.findChildViewById<Button>(view, id9)
                                                    if (button4 != null) {
                                                        val id10 = R.id.spinRecyclerView
                                                        // The strip must be a CarouselRecyclerview; the
                                                        // binding field has that type.
                                                        val recyclerview =
                                                            ViewBindings.findChildViewById<CarouselRecyclerview>(view, id10)
                                                        if (recyclerview != null) {
                                                            val id11 = R.id.toolbar
                                                            val materialToolbar =
                                                                ViewBindings.findChildViewById<MaterialToolbar>(view, id11)
                                                            if (materialToolbar != null) {
                                                                // Arguments follow the binding constructor's order:
                                                                // root, then the ten found views. The root is cast
                                                                // to LinearLayout, so a layout whose root is another
                                                                // type fails here with a ClassCastException rather
                                                                // than the missing-view error.
                                                                val viewBinding =
                                                                    ActivitySelvaFenBinding(
                                                                        view as LinearLayout,
                                                                        view1,
                                                                        layout,
                                                                        view2,
                                                                        button,
                                                                        button2,
                                                                        button3,
                                                                        button4,
                                                                        recyclerview,
                                                                        materialToolbar
                                                                    )
                                                                // Returning here means the throw below is reached
                                                                // only on a failed lookup.
                                                                return viewBinding
                                                            } else {
                                                                // Each else branch sets id to the view its own check
                                                                // just failed on. After unwinding, id names the
                                                                // first missing view; for example, a layout lacking
                                                                // only spinButton reports spinButton.
                                                                id = R.id.toolbar
                                                            }
                                                        } else {
                                                            id = R.id.spinRecyclerView
                                                        }
                                                    } else {
                                                        id = R.id.spinForAdButton
                                                    }
                                                } else {
                                                    id = R.id.spinButton
                                                }
                                            } else {
                                                id = R.id.legendaImageButton
                                            }
                                        } else {
                                            id = R.id.infoImageButton
                                        }
                                    } else {
                                        id = R.id.gradientView
                                    }
                                } else {
                                    id = R.id.bannerContainerView
                                }
                            } else {
                                id = R.id.balanceView
                            }
                        } else {
                            id = R.id.balanceTextView
                        }
                    } else {
                        id = R.id.balanceImageView
                    }
                } else {
                    // id already holds appBarLayout; the assignment keeps the pattern uniform.
                    id = R.id.appBarLayout
                }
                // The numeric id is turned into its resource name so the message says which view
                // is missing.
                val missingId = view.resources.getResourceName(id)
                // Any layout variant that lacks one of the views above fails here when the screen
                // is built, rather than later on first use.
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
        }
    }
}
