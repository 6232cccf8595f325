package app.ui.adapters

/**
 * A row holder that runs one action on a tap of its action view.
 */
interface ActionHolder {
    fun action()
}
