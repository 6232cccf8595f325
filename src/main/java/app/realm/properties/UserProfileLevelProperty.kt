package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.UserProfileEntity
import kotlin.jvm.internal.p_2

object UserProfileLevelProperty : p_2(
    UserProfileEntity::class.java,
    "level",
    "getLevel()I"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as UserProfileEntity
        // Null, or a non-Int value such as a Long, throws before level changes.
        value as Int
        receiver.level = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as UserProfileEntity
        return receiver.level
    }

}
