/*
 * Singleton accessor for the optional email of a UserProfileEntity: get reads it and e writes it.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import kotlin.jvm.internal.p_2

object UserProfileEmailProperty : p_2(
    UserProfileEntity::class.java,
    "email",
    "getEmail()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as UserProfileEntity
        // This nullable cast accepts null and stores it as a missing email, while a non-String
        // value throws ClassCastException.
        value as String?
        receiver.email = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as UserProfileEntity
        return receiver.email
    }

}
