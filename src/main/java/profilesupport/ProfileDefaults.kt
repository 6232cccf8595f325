package profilesupport

/**
 * Defaults of ProfileActivity's item list.
 */
object ProfileDefaults {
    /** The buy action of an item card: the profile's items are owned, so a tap on it does nothing. */
    val itemFactory: (String, String, String) -> Unit = { _, _, _ -> }
}
