package items

import app.challenge.ui.MultiTypeListAdapter

/**
 * The rows of TourneyActivity's list: this version's tournament user row (MultiTypeListAdapter
 * type 3), whose tap passes the user's id.
 */
fun ListItemFactory(onUserClick: (String) -> Unit) = MultiTypeListAdapter({ userId: String, _: String -> onUserClick(userId) }, 3)
