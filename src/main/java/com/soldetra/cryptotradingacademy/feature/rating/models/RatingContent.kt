/*
 * Holds one page of user ratings with next-page and total-page counters and a global-rating flag,
 * parcelable for bundles.
 */
package com.soldetra.cryptotradingacademy.feature.rating.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.models.UserRating
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingContent(
    val users: List<UserRating>,
    val isGlobalRatingActive: Boolean,
    val nextPage: Int,
    val totalPages: Int
) : Parcelable
