package app.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every ArticleService answer: the result sits under "data".
 */
class ArticleResponse<T>(
    @SerializedName("data") val data: T
) {
    fun unwrap(): T = data
}
