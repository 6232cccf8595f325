package app.response

import com.google.gson.annotations.SerializedName

/**
 * Paging of a list answer: page is 0-based, total counts the elements of all pages.
 */
class Pagination(
    @SerializedName("page") val page: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("totalPages") val totalPages: Int
)
