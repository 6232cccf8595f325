package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coin.getStringArg
import binding.ChartState
import views.click

class InfoMessageDialog : BaseDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ChartState.inflate(inflater, container, false)
      .apply {
        // These keys must match the kind 0 bundle built by DialogFactory.
        titleTextView.text = arguments.getStringArg("ARG_TITLE")
        messageTextView.text = arguments.getStringArg("ARG_MESSAGE")
        click({
          // Unlike dismiss(), this does not throw when clicked after the state is saved.
          dismissAllowingStateLoss()
        }, continueButton)
      }
      .root
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
