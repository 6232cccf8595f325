/*
 * Gson-readable record of one language's translation items; @Expose marks every field as read but
 * never written, which matters only when Gson honors that annotation.
 */
package com.lokalise.sdk.api.poko

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class LanguageTranslations(
    @Expose(
        serialize = false,
        deserialize = true
    )
    @SerializedName("iso")
    val iso: String,

    @Expose(
        serialize = false,
        deserialize = true
    )
    @SerializedName("items")
    val translations: List<Translation>,

    @Expose(
        serialize = false,
        deserialize = true
    )
    @SerializedName("is_default")
    private val _default: Int
) {
    /**
     * Only the value 1 means default; 0, 2 or any other number gives false.
     */
    val isDefault: Boolean get() = _default == 1
}
