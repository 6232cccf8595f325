/*
 * Shows a title and message taken from its arguments, with a continue button that closes it; the
 * companion's show builds it through DialogFactory with kind 0 and adds it under the tag
 * InfoMessageDialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coin.getStringArg
import one.cryptoguru.cryptotradingacademy.databinding.DialogInfoMessageBinding
import androidx.fragment.app.FragmentActivity
import app.viewutils.setSafeClickListener as click

class InfoMessageDialog : BaseDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return DialogInfoMessageBinding.inflate(inflater, container, false)
      .apply {
        // These keys match the ones DialogFactory sets for kind 0.
        titleTextView.text = arguments.getStringArg("ARG_TITLE")
        messageTextView.text = arguments.getStringArg("ARG_MESSAGE")
        click({
          // dismissAllowingStateLoss lets the button close the dialog even after the host's state
          // has been saved, where a plain dismiss would throw.
          dismissAllowingStateLoss()
        }, continueButton)
      }
      .root
  }

  companion object {
    const val DEFAULT_FLAGS = 0

    /**
     * Shows the dialog with this title and message, unless one is already showing.
     */
    fun show(activity: FragmentActivity, title: String, message: String) {
      val fragmentManager = activity.supportFragmentManager
      if (fragmentManager.findFragmentByTag("InfoMessageDialog") == null) {
        (DialogFactory(title, message, 0).invoke() as InfoMessageDialog).show(fragmentManager, "InfoMessageDialog")
      }
    }
  }
}
