package args

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

object FragmentArgs {

    /** Adds key = value to the fragment's arguments (made if it has none). */
    @JvmStatic
    fun putEnum(key: String, value: Enum<*>, fragment: Fragment) {
        val arguments = fragment.arguments ?: bundleOf()
        arguments.putSerializable(key, value)
        fragment.arguments = arguments
    }
}
