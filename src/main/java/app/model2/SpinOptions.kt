/*
 * Carries the reSpin and free flags under the same JSON keys; both are private.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class SpinOptions(
    @SerializedName("reSpin")
    private val reSpin: Boolean,
    @SerializedName("free")
    private val free: Boolean
)
