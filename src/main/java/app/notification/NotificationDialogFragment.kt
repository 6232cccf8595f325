/*
 * Shows a notification dialog with a title and message taken from fragment arguments, a close
 * button and a banner ad in a child container. onCreateView inflates the layout, looks up each
 * required view in turn and throws if one is absent. The binding it stores exists only between
 * view creation and onDestroyView. The banner fragment is added only when the container holds none
 * yet.
 */
package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import ads.banner.AdPlacement
import app.balance.BalanceItemBinding
import app.callbacks2.DispatchLambda
import extensions.getStringArg as argString
import app.ui.dialog.BaseDialogFragment
import ads.UniversalBannerFragment
import androidx.viewbinding.ViewBindings
import app.storage.Utils2
import one.cryptoguru.cryptotradingacademy.R

class NotificationDialogFragment : BaseDialogFragment() {
    /**
     * Non-null only while the view exists; the !! uses below rely on it being assigned just before
     * them.
     */
    var binding: BalanceItemBinding? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_notification, container, false)
        // Id of the first required view that is not found, used for the error message
        var missingId = R.id.bannerContainerView
        val bannerContainerView = ViewBindings.findChildViewById<View>(view, R.id.bannerContainerView) as FragmentContainerView?
        if (bannerContainerView != null) {
            // missingId is updated before each lookup, so the exception names exactly the first
            // view not found; e.g. if closeButton is absent, the message names closeButton.
            missingId = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as Button?
            if (closeButton != null) {
                missingId = R.id.messageTextView
                val messageTextView = ViewBindings.findChildViewById<View>(view, R.id.messageTextView) as TextView?
                if (messageTextView != null) {
                    missingId = R.id.notificationTtileTextView
                    val notificationTtileTextView = ViewBindings.findChildViewById<View>(view, R.id.notificationTtileTextView) as TextView?
                    if (notificationTtileTextView != null) {
                        // The lines below cast fifthView and fourthView to TextView and fill them
                        // with the title and message arguments.
                        binding = BalanceItemBinding(
                            view as LinearLayout,
                            bannerContainerView,
                            closeButton,
                            messageTextView,
                            notificationTtileTextView,
                            5
                        )
                        Utils2.setClickHandler(DispatchLambda(this, 29), closeButton)
                        (binding!!.fifthView as TextView).text = arguments.argString(
                            "ARG_NOTIFICATION_TITLE"
                        )
                        (binding!!.fourthView as TextView).text = arguments.argString(
                            "ARG_NOTIFICATION_MESSAGE"
                        )
                        // The check keeps a second banner from being stacked when the child
                        // fragment manager already restored one, e.g. after the dialog is
                        // recreated from saved state.
                        if (childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) childFragmentManager.commit {
                            add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.NOTIFICATION))
                            setReorderingAllowed(true)
                        }
                        return binding!!.rootLayout
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released while the fragment object may
        // still live on.
        binding = null
    }
}
