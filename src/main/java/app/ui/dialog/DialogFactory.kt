/*
 * Builds a dialog fragment carrying the given title and message, with its type picked by kind; as
 * a () -> Fragment it can serve wherever a fragment supplier is expected.
 */
package app.ui.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.notification.NotificationDialogFragment
import com.soldetra.cryptotradingacademy.feature.shop.dialogs.AssetDetailsBottomDialogFragment as ShopConstants
import com.soldetra.cryptotradingacademy.models.AssetDetailsData

class DialogFactory(
  private val title: String,
  private val message: String,
  private val kind: Int,
) : () -> Fragment {
  /**
   * Construct the fragment
   */
  override fun invoke(): Fragment {
    // Kind 0 yields InfoMessageDialog, 1 a notification dialog, and any other value the asset
    // details sheet.
    return when (kind) {
      0 -> InfoMessageDialog().apply {
        this.arguments = bundleOf(
          "ARG_TITLE" to title,
          "ARG_MESSAGE" to message
        )
      }
      1 -> NotificationDialogFragment().apply {
        this.arguments = bundleOf(
          "ARG_NOTIFICATION_TITLE" to title,
          "ARG_NOTIFICATION_MESSAGE" to message
        )
      }
      else -> ShopConstants().apply {
        // Title fills the first and fourth fields and message the fifth; the other two stay empty.
        this.arguments = bundleOf(
          "ARG_ASSET" to AssetDetailsData(title, "", "", title, message)
        )
      }
    }
  }
}
