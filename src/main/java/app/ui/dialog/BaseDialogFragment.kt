package app.ui.dialog

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Base of the app's centred dialogs; each subclass inflates its own content view.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment()
