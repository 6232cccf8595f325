/*
 * Shows the prize won by a spin as a dialog. newInstance packs the name, icon URL and cost into
 * the fragment arguments. onCreateView then inflates the layout, binds each required child view,
 * fills the texts from those arguments, loads the icon and wires the close button to dismiss.
 */
package app.lantalio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.bundles.stringArgument
import com.squareup.picasso.Picasso as ImageLoader
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.ui.dialog.BaseDialogFragment
import app.viewutils.setSafeClickListener
import one.cryptoguru.cryptotradingacademy.R

class LuckySpinPrizeDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        private const val ARG_PRIZE_NAME = "ARG_PRIZE_NAME"
        private const val ARG_PRIZE_ICON_URL = "ARG_PRIZE_ICON_URL"
        private const val ARG_PRIZE_COST = "ARG_PRIZE_COST"

        /**
         * The prize dialog of a finished spin: the prize's name, icon and worth.
         */
        @JvmStatic
        fun newInstance(name: String, iconUrl: String, cost: String): LuckySpinPrizeDialog =
            LuckySpinPrizeDialog().apply {
                // CompositeLambda mode 0 fills the same three keys with literal strings, so
                // renaming a key here needs the same change there.
                arguments = bundleOf(ARG_PRIZE_NAME to name, ARG_PRIZE_ICON_URL to iconUrl, ARG_PRIZE_COST to cost)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_lucky_spin_prize_description, container, false)

        // Holds the id of the view being looked up, reported if it is missing
        var missingId = R.id.closeButton
        // Views are looked up in a fixed order (close button, cost, icon, name), and missingId is
        // advanced before each lookup, so the exception names the first one absent; if the close
        // button is missing, only its id is reported.
        val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as Button?
        if (closeButton != null) {
            missingId = R.id.prizeCostTextView
            val prizeCostTextView = ViewBindings.findChildViewById<View>(view, R.id.prizeCostTextView) as TextView?
            if (prizeCostTextView != null) {
                missingId = R.id.prizeIconImageView
                val prizeIconImageView = ViewBindings.findChildViewById<View>(view, R.id.prizeIconImageView) as ImageView?
                if (prizeIconImageView != null) {
                    missingId = R.id.prizeNameTextView
                    val prizeNameTextView = ViewBindings.findChildViewById<View>(view, R.id.prizeNameTextView) as TextView?
                    if (prizeNameTextView != null) {
                        // Reached only when all four views exist; the layout root must be a
                        // LinearLayout or this cast throws.
                        val root = view as LinearLayout
                        setSafeClickListener({ dismiss() }, closeButton)

                        prizeNameTextView.text = arguments.stringArgument(ARG_PRIZE_NAME)
                        prizeCostTextView.text = arguments.stringArgument(ARG_PRIZE_COST)
                        // Without an icon URL argument no request is made and the image view keeps
                        // its layout content; with one, the placeholder shows while loading and
                        // also replaces a failed load.
                        arguments?.getString(ARG_PRIZE_ICON_URL)?.let { iconUrl ->
                            val request = ImageLoader.get().load(iconUrl)
                            request.placeholder(R.drawable.ic_shop_item_placeholder_vector)
                            request.error(R.drawable.ic_shop_item_placeholder_vector)
                            request.into(prizeIconImageView)
                        }
                        return root
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
