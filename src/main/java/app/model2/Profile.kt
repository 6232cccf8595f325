package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so username or photoUrl can still arrive null.
 */
data class Profile(
    @SerializedName("email") val email: String?,
    @SerializedName("username") val username: String,
    @SerializedName("level") val level: Int,
    @SerializedName("anonymous") val isAnonymous: Boolean,
    @SerializedName("photo") val photoUrl: String,
    @SerializedName("createDate") val createDate: Long
) {
    // Names the profile screens read these fields by.
    val name: String get() = username
    /**
     * The photo's URL, or null when the user has none (""), so image loaders show their placeholder.
     */
    val photo: String? get() = (photoUrl as String?)?.ifEmpty { null }
    val anonymous: Boolean get() = isAnonymous
}
