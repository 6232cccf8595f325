/*
 * Gson target for one page of Article results; only list and pageCount are public, and absent JSON
 * keys leave null or 0.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.Article

class ArticlePage {

    @SerializedName("list")
    val list: List<Article>? = null

    @SerializedName("page")
    private val page = 0

    @SerializedName("pageSize")
    private val pageSize = 0

    @SerializedName("pageCount")
    val pageCount = 0

    @SerializedName("totalCount")
    private val totalCount = 0


}
