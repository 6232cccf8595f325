package app.tourney.time

/**
 * When the tournament ends, as the two texts of tournament_end_time_template: the date (first)
 * and the time of day (second).
 */
data class TourneyEndTime(val first: String, val second: String)
