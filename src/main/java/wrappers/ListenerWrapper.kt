package wrappers

/**
 * Hands a list row's switch change (the setting's type and its new state) to [onChanged].
 */
class ListenerWrapper(private val onChanged: (String, Boolean) -> Unit) {

    fun onSettingChanged(type: String, enabled: Boolean) = onChanged(type, enabled)
}
