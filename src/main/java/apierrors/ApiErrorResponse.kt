package apierrors

import com.google.gson.annotations.SerializedName

/**
 * Reads only the "error" member of an answer; it stays null for an answer without one.
 */
class ApiErrorResponse(
    @SerializedName("error") val error: ApiError?
)
