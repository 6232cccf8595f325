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

    /** The same, under the name the other version's pages use. */
    @JvmStatic
    fun putArgument(key: String, value: Enum<*>, fragment: Fragment) = putEnum(key, value, fragment)
}
