package wrappers

import app.challenge.ui.MultiTypeListAdapter

/**
 * The leaderboard rows of FragmentNavigationTourney: this version's tournament user row
 * (MultiTypeListAdapter type 3), whose tap passes the user's id and rating as a pair. [type] is
 * that version's kind of row (4, its user row); this version has the one row for it.
 */
@Suppress("UNUSED_PARAMETER")
fun ArticlesClickWrapper(onUserClick: (Any?) -> Unit, type: Int) =
    MultiTypeListAdapter({ userId: String, rating: String -> onUserClick(userId to rating) }, 3)
