/*
 * Gson target holding a tag's name and imageUrl, both private.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ProductTag {
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("imageUrl")
    private val imageUrl: String? = null
}
