/*
 * Wraps a single integer read from the JSON key rating.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class RatingValue(
    @SerializedName("rating") val rating: Int
)
