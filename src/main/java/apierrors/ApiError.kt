/*
 * Gson model of one API error, parsed from its code and message fields.
 */
package apierrors

import com.google.gson.annotations.SerializedName

class ApiError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String
)
