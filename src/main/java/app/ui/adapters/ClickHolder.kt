package app.ui.adapters

/**
 * A row holder whose whole row runs one action on a tap.
 */
interface ClickHolder {
    fun action()
}
