/*
 * Singleton accessor for the name of a UserProfileEntity: get reads it and e assigns a cast
 * String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import kotlin.jvm.internal.p_2

object UserProfileNameProperty : p_2(
    UserProfileEntity::class.java,
    "name",
    "getName()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as UserProfileEntity
        // This is a non-null cast, so passing null throws NullPointerException and does not clear
        // the name.
        value as String
        receiver.name = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as UserProfileEntity
        return receiver.name
    }

}
