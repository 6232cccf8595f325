package actions

/**
 * A tapped notification: its id and the title and message the dialog shows.
 */
data class NotificationAction(
    val id: String,
    val title: String,
    val message: String,
)
