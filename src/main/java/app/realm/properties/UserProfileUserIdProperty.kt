/*
 * Singleton accessor for the String userId of a UserProfileEntity: get returns it and e overwrites
 * it.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import kotlin.jvm.internal.p_2

object UserProfileUserIdProperty : p_2(
    UserProfileEntity::class.java,
    "userId",
    "getUserId()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        // Each cast statement smart-casts its variable, so the assignment below needs no further
        // casts, and a mismatched type throws.
        receiver as UserProfileEntity
        value as String
        receiver.userId = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as UserProfileEntity
        return receiver.userId
    }

}
