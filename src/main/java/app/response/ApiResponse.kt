package app.response

import apierrors.ApiError
import com.google.gson.annotations.SerializedName

/**
 * Envelope of every UserService answer. payload holds the result; pagination comes only with paged
 * lists; error is set instead of payload when the server refuses (ErrorInterceptor turns it into a
 * RestException before Retrofit reads the body).
 */
class ApiResponse<T>(
    @SerializedName("payload") val payload: T,
    @SerializedName("pagination") val pagination: Pagination?,
    @SerializedName("error") val error: ApiError?
) {
    /**
     * The payload of a list endpoint.
     */
    val items: T
        get() = payload
}
